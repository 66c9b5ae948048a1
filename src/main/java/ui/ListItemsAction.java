/*
 * A one-argument callback that places every renderer in the stored list into the given menu stage,
 * in list order, with both trailing arguments 0, and then returns Unit.
 */
package ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import render.ListItemRenderer;

public final class ListItemsAction implements Function1 {
  public final ArrayList items;

  public ListItemsAction(ArrayList items) {
    this.items = items;
  }

  @Override
  public Object invoke(Object p0) {
    ListItemRenderer.MenuStage builder = (ListItemRenderer.MenuStage) p0;
    int size = items.size();
    for(int index = 0; index < size; ++index) {
      ListItemRenderer.MenuStage.place(builder, (ListItemRenderer) items.get(index), 0, 0);
    }

    return Unit.INSTANCE;
  }
}
