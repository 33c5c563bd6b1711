/*
 * Callback pair for dialogs with a positive and a negative button.
 */
package cn.telveza.recruit.ui.comm.dialog;

public interface TwoBtnDialogListener
{
    void positive();

    void negative();

    /**
     * No-op base, so callers override only the button they care about.
     */
    class Adapter implements TwoBtnDialogListener
    {

        @Override
        public void positive()
        {

        }

        @Override
        public void negative()
        {

        }
    }
}
