/*
 * Resolves a handle layout to a LoadDataAction that spans the item's start and end anchors. The
 * action is marked true when the layout's cross state is CROSSED.
 */
package ui;

public final class DealsUiState implements CategoryViewModel {

  @Override
  public LoadDataAction resolve(HandleLayout itemProvider) {
    IndexedItem deals =  itemProvider.item;
    return new LoadDataAction(
        deals.anchor(deals.startOffset),
        deals.anchor(deals.endOffset),
        itemProvider.crossState() == CrossState.CROSSED);
  }
}
