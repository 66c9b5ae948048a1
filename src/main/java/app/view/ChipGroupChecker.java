package app.view;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.chip.ChipGroup;

/** Tracks all checked chips. */
public final class ChipGroupChecker<T extends ApplyVoucherContinuation<T>> {

  public final HashMap<Integer, T> chipsById = new HashMap<>();
  public final HashSet<Integer> checkedIds = new HashSet<>();

  public boolean selectionRequired;
  public boolean singleSelection;
  public ChipGroup.CheckedListener checkedListener;

  /**
   * Checks the chip, first unchecking the checked chip in single selection mode.
   *
   * @return Whether the chip's id was newly added to the checked ids.
   */
  public final boolean check(@NonNull ApplyVoucherContinuation<T> chip) {
    final int id = chip.getId();

    // An already checked chip is left untouched and reports no change.
    if (checkedIds.contains(id)) {
      return false;
    }

    // Outside single selection the lookup uses -1, which finds nothing unless a chip is stored
    // under -1, so nothing is unchecked.
    T firstChecked = chipsById.get(getFirstCheckedId());
    if (firstChecked != null) {
      // force is false, so the previous chip is unchecked even when it is the only checked one.
      uncheck(firstChecked, false);
    }

    // The id is added before setChecked, so a call back into check from the chip returns early at
    // the contains test.
    boolean changed = checkedIds.add(id);

    if (!chip.isChecked()) {
      chip.setChecked(true);
    }

    return changed;
  }

  public final boolean uncheck(@NonNull ApplyVoucherContinuation<T> chip, boolean force) {
    final int id = chip.getId();

    if (!checkedIds.contains(id)) {
      return false;
    }

    // With force, the last checked chip is set checked again and false is returned, keeping at
    // least one chip selected.
    if (force && checkedIds.size() == 1 && checkedIds.contains(id)) {
      chip.setChecked(/* checked= */ true);

      return false;
    }

    // The id is removed before setChecked(false), so a call back into uncheck returns early at the
    // contains test.
    boolean changed = checkedIds.remove(id);

    if (chip.isChecked()) {
      chip.setChecked(false);
    }
    return changed;
  }

  /** Returns the ids of the group's checked children, in child order. */
  @NonNull
  public final ArrayList<Integer> getCheckedChildIds(@NonNull ChipGroup group) {
    // Walks the children so the result follows child order, not set order; unchecked children and
    // children that are not chips are skipped.
    final HashSet<Integer> temp = new HashSet<>(checkedIds);

    final ArrayList<Integer> prefabList = new ArrayList<>();

    for (int i = 0; i < group.getChildCount(); i++) {
      final View view = group.getChildAt(i);
      if (view instanceof ApplyVoucherContinuation && temp.contains(view.getId())) {
        prefabList.add(view.getId());
      }
    }

    return prefabList;
  }

  /** Returns the first checked id in single selection mode, otherwise -1. */
  public final int getFirstCheckedId() {
    // check removes the previous id before adding in single selection, so through check the set
    // holds at most one id and iteration order does not matter.
    return singleSelection && !checkedIds.isEmpty() ? checkedIds.iterator().next() : -1;
  }

  /** Notifies the group's checked-state listener of a change. */
  public final void notifyCheckedChanged() {
    ChipGroup.CheckedListener listener = checkedListener;
    if (listener != null) {
      new HashSet<>(checkedIds);
      ChipGroup group = listener.group;
      ChipGroup.CheckedStateListener stateListener = group.checkedStateListener;
      if (stateListener != null) {
        group.checker.getCheckedChildIds(group);
        ChipGroup listenerGroup = ((ChipGroup.CheckedStateForwarder) stateListener).group;
        if (listenerGroup.checker.singleSelection) {
          listenerGroup.getCheckedChipId();
          throw null;
        }
      }
    }
  }
}
