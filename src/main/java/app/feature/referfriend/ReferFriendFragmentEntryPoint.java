/*
 * Empty interface that HiltBaseFragment casts its generated component to on the first attach.
 */
package app.feature.referfriend;

public interface ReferFriendFragmentEntryPoint {
}
