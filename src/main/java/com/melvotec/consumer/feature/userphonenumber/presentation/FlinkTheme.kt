package com.melvotec.consumer.feature.userphonenumber.presentation

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.textfield.TextFieldTheme

/** The phone-number screen's theme: the app's Material theme with the kit's text-field styles. */
@Composable
fun FlinkTheme(content: @Composable () -> Unit) {
    MaterialTheme {
        TextFieldTheme(content)
    }
}
