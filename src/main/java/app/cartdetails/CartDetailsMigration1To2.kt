package app.cartdetails

import E4.b_2
import x4.a_2

class CartDetailsMigration1To2(
    startVersion: Int,
    endVersion: Int
) : a_2(startVersion, endVersion) {

    /**
     * Rows from version 1 get NULL adGroupIds, which reads back as an empty list.
     */
    override fun b(db: b_2) {
        // Adds the adGroupIds column
        db.m("ALTER TABLE cart_details_entity ADD COLUMN adGroupIds TEXT DEFAULT NULL")
    }

    companion object {
        // Define the migration object
        val MIGRATION_1_2 = CartDetailsMigration1To2(1, 2)
    }
}
