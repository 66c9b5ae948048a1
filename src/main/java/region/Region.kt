package region

/** The countries the shop's labels are written for; any other country reads Germany's. */
enum class Region { Germany, Netherlands }
