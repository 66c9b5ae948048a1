package app.voucher.ui

object BackButtonComposables {

    /**
     * Held in an object so every back bar reuses one content instance.
     */
    internal val contentLambda = IconContentLambda()
}
