/*
 * Both line counts must be positive and minLines must not exceed maxLines. Each rule that fails is
 * reported separately through Preconditions.
 */
package textfield

import checks.Preconditions

fun validateLines(minLines: Int, maxLines: Int) {
    if (!(minLines > 0 && maxLines > 0)) {
        Preconditions.reportInvalidArgument("both minLines $minLines and maxLines $maxLines must be greater than zero")
    }
    if (!(minLines <= maxLines)) {
        Preconditions.reportInvalidArgument("minLines $minLines must be less than or equal to maxLines $maxLines")
    }
}
