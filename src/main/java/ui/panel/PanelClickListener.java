package ui.panel;

import android.view.View;

/**
 * Click listener that hides the panel's content view, clears the panel
 * and then listens for the panel's next layout change.
 */
public final class PanelClickListener implements View.OnClickListener {
  public final PanelView host;

  public PanelClickListener(PanelView host) {
    this.host = host;
  }

  @Override
  public void onClick(View v) {
    // The content is hidden and the panel cleared before a fresh layout listener is added on each
    // click.
    host.binding.content.setVisibility(View.GONE);
    host.bind(null);
    host.addOnLayoutChangeListener(new PanelLayoutListener(host));
  }
}
