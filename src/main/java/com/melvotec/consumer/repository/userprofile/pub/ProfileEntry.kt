package com.melvotec.consumer.repository.userprofile.pub

/** One answered preference question of the profile, with the slugs the customer selected. */
data class ProfileEntry(
    val slug: String,
    val icon: String,
    val title: String,
    val subTitle: String,
    val selected: List<String>,
)
