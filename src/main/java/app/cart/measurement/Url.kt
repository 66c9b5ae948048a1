package app.cart.measurement

class Url(
    scheme: String,
    host: String,
    path: String,
) {
    /**
     * No separator is added after host, so path must bring its own leading slash.
     */
    val url: String = "$scheme://$host$path"
}
