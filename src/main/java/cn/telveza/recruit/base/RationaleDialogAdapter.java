/*
 * Accept button of the permission explanation dialog: after the base behaviour it asks again
 * through the host's permCheck with the same activity, permission id and listener, which starts a
 * fresh request and a new consumer. The reject button keeps the adapter's default behaviour.
 */
package cn.telveza.recruit.base;

import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;

class RationaleDialogAdapter extends TwoBtnDialogListener.Adapter {
    final PermissionRequestConsumer consumer;

    RationaleDialogAdapter(PermissionRequestConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void positive() {
        super.positive();
        consumer.host.permCheck(consumer.activity, consumer.type, consumer.listener);
    }
}
