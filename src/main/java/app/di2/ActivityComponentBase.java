package app.di2;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares nothing; it only joins AppInjector and the listed interfaces. The app component
 * (AppComponent) extends it: it fills the Application and builds each activity's retained
 * component, as Hilt's activity component manager asks it to.
 */
public abstract class ActivityComponentBase implements AppInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
