/*
 * Resolves a handle layout by adjusting it with the Tips boundary instance.
 */
package ui;

public final class GetRiderTips implements CategoryViewModel {

  @Override
  public LoadDataAction resolve(HandleLayout itemProvider) {
    return BoundaryAdjuster.adjust(itemProvider, CategoryViewModel.Boundaries.Tips.INSTANCE);
  }
}
