/*
 * Writes each float it receives through l into the controller's offsetState.
 */
package app.banner2;

public final class SliderValueListener
    implements C2.h_2.j_2
{

    public final BannerSliderController owner;

    @Override
    public final void l(float f)
    {
        owner.offsetState.i(null, Float.valueOf(f));
    }

    public SliderValueListener(BannerSliderController owner)
    {
        this.owner = owner;
    }
}
