/*
 * Resolves a handle layout by adjusting it with the Section boundary instance.
 */
package ui;

public final class SectionStateLambda implements CategoryViewModel {

  @Override
  public LoadDataAction resolve(HandleLayout itemProvider) {
    return BoundaryAdjuster.adjust(itemProvider, CategoryViewModel.Boundaries.Section.INSTANCE);
  }
}
