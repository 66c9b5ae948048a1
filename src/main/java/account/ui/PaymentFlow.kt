package account.ui

import com.melvotec.consumer.feature.userprofile.UserProfileFragment

/**
 * The fragment component's injector of the account tab.
 */
interface PaymentFlow {
    fun inject(userProfileFragment: UserProfileFragment)
}
