package app.soldavik.ui

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.melvotec.consumer.commonsui.base.Route
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import question.ui.OptionSelectionType
import start.StubServerProcess

/**
 * The preferences questionnaire, its view model as the app's component builds it, against the stub
 * backend: the user picks an answer per step (one of a single-choice group, a toggled set of a
 * multiple-choice one), each step's answer is saved, the last closes the screen and the profile
 * holds the answers; opened for one question, it starts from the saved answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class PreferencesTest {

    private fun settle(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun FilterViewModel.routes() = mutableListOf<Route>().also { routes ->
        viewModelScope.launch { navigation.collect { routes += it } }
    }

    @Test
    fun answersAreSavedStepByStepAndShownAgainForOneQuestion() = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            signIn(component)
            val survey = access.viewModel(component, FilterViewModel::class.java)
            val routes = survey.routes()
            settle { !survey.uiState.value.isLoading }
            assertEquals(listOf("household", "diet"), survey.uiState.value.questions.map { it.slug })
            assertEquals(2, survey.uiState.value.totalSteps)

            // Single choice: the second tap replaces the first.
            survey.onEvent(SoldaVikViewEvent.OptionSelected("household", "just_me", OptionSelectionType.SINGLE))
            survey.onEvent(SoldaVikViewEvent.OptionSelected("household", "two", OptionSelectionType.SINGLE))
            settle { survey.uiState.value.selectedOptionValues() == setOf("two") }
            assertEquals(setOf("two"), survey.uiState.value.selectedOptionValues())
            survey.onEvent(SoldaVikViewEvent.NextOrFinish)
            settle { survey.uiState.value.currentStep == 2 }
            assertEquals("diet", survey.uiState.value.currentQuestion?.slug)

            // Back on step 2 shows step 1 again and saves nothing; the saved answer stays selected.
            survey.onEvent(SoldaVikViewEvent.Back)
            settle { survey.uiState.value.currentStep == 1 }
            assertEquals(setOf("two"), survey.uiState.value.selectedOptionValues())
            survey.onEvent(SoldaVikViewEvent.NextOrFinish)
            settle { survey.uiState.value.currentStep == 2 }

            // Multiple choice: a second tap on an option takes it off again.
            for (option in listOf("vegetarian", "vegan", "vegan", "gluten_free")) {
                survey.onEvent(SoldaVikViewEvent.OptionSelected("diet", option, OptionSelectionType.MULTI))
            }
            settle { survey.uiState.value.selectedOptionValues().size == 2 }
            assertEquals(setOf("vegetarian", "gluten_free"), survey.uiState.value.selectedOptionValues())
            survey.onEvent(SoldaVikViewEvent.NextOrFinish)
            settle { routes.isNotEmpty() }
            assertEquals(listOf<Route>(Route.Back), routes)
            assertTrue(survey.shouldRefresh)

            val saved = component.userProfileRepositoryProvider.get().getProfile(false).getOrThrow().preferences.orEmpty()
            assertEquals(mapOf("household" to listOf("two"), "diet" to listOf("vegetarian", "gluten_free")),
                saved.associate { it.slug to it.selected })
            assertEquals("Vegetarian, Gluten-free", saved.single { it.slug == "diet" }.subTitle)

            // One question (the account details' edit of a preference): one step, from the saved answer.
            val one = access.viewModel(component, FilterViewModel::class.java, "questionSlug" to "diet")
            settle { !one.uiState.value.isLoading }
            assertEquals(1, one.uiState.value.totalSteps)
            assertTrue(one.uiState.value.isSingleQuestion)
            assertEquals(setOf("vegetarian", "gluten_free"), one.uiState.value.selectedOptionValues())
        }
    }

    @Test
    fun backOrSkipOnTheFirstStepClosesWithoutSaving() = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            signIn(component)
            for (event in listOf(SoldaVikViewEvent.Back, SoldaVikViewEvent.Skip)) {
                val survey = access.viewModel(component, FilterViewModel::class.java)
                val routes = survey.routes()
                settle { !survey.uiState.value.isLoading }
                survey.onEvent(SoldaVikViewEvent.OptionSelected("household", "family", OptionSelectionType.SINGLE))
                survey.onEvent(event)
                settle { routes.isNotEmpty() }
                assertEquals(listOf<Route>(Route.Back), routes)
                assertFalse(survey.shouldRefresh)
            }
            assertTrue(component.userProfileRepositoryProvider.get().getProfile(false).getOrThrow().preferences.isNullOrEmpty())
        }
    }
}
