/*
 * Parcelable entry with a title, a TopicAction and optional ActionData. It is written as the
 * title, the action name, a 0/1 presence flag and then the ActionData body. CREATOR reads those
 * fields in the same order, so any change on one side must be mirrored on the other.
 */
package app.order

import android.os.Parcel
import android.os.Parcelable

data class Topic(
    val title: String,
    val action: TopicAction,
    val actionData: ActionData?
) : Parcelable {

    enum class TopicAction(private val value: String) {
        GET_TOPICS("GET_TOPICS"),
        REFUND("REFUND"),
        INTERCOM("INTERCOM"),
        MESSAGES("MESSAGES"),
        LINK("LINK")
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The action is stored by its enum name and restored with valueOf, so renaming a constant
        // breaks reading parcels written under the old name.
        dest.writeString(action.name)

        // Presence flag: 0 means no ActionData follows, and 1 means its fields come next.
        if (actionData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            actionData.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Topic> {
        override fun createFromParcel(parcel: Parcel): Topic {
            // Reads follow write order; title and action are asserted non-null, and an unknown
            // action name makes valueOf throw.
            return Topic(
                title = parcel.readString()!!,
                action = TopicAction.valueOf(parcel.readString()!!),
                actionData = if (parcel.readInt() == 0) null else ActionData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Topic?> {
            return arrayOfNulls(size)
        }
    }
}
