package com.melvotec.consumer.component.buttonback

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

import app.compose.lambdas.BackButton

/**
 * View that shows the back button and calls [onClick] when it is pressed.
 */
public class BackButtonView
/**
 * This generates the constructors Android uses to inflate the view from XML layouts.
 */
@JvmOverloads
public constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : AbstractComposeView(
  context,
  attrs,
  defStyleAttr,
) {

  // A plain var is not Compose state, so a later assignment takes effect only on the next
  // recomposition.
  public var onClick: () -> Unit = {}

  @Composable
  override fun Content() {
    BackButton(
      onClick = onClick,
    )
  }
}
