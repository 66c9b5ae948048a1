package app.delivery2

import com.melvotec.consumer.feature.home.R

// The home hint box texts SavedAddressValidator shows: no saved address yet, and an address outside
// the delivery area (header and message each).
internal val BUGI_ICON_HINTBOX_NOADDRESSFOUND_HEADER: Int get() = R.string.hintbox_no_address_found_header
internal val BUGI_ICON_HINTBOX_NOADDRESSFOUND_MESSAGE: Int get() = R.string.hintbox_no_address_found_message
internal val BUGI_ICON_HINTBOX_OUTSIDEDELIVERYAREA_HEADER: Int get() = R.string.hintbox_outside_delivery_area_header
internal val BUGI_ICON_HINTBOX_OUTSIDEDELIVERYAREA_MESSAGE: Int get() = R.string.hintbox_outside_delivery_area_message
