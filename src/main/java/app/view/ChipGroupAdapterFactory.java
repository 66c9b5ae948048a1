package app.view;

/** Checked-state listener bound to a {@link ChipGroupChecker}. */
public final class ChipGroupAdapterFactory
    implements ApplyVoucherContinuation.HomeSubmitState<ApplyVoucherContinuation<Object>> {

  /**
   * Final, so the listener stays bound to one checker.
   */
  public final ChipGroupChecker parent;

  public ChipGroupAdapterFactory(ChipGroupChecker parent) {
    this.parent = parent;
  }
}
