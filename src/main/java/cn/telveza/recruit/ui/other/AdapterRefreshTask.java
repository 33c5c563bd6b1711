/*
 * Runnable that redraws every row of the report adapter held by its CheckChangeListener when the
 * posted task runs.
 */
package cn.telveza.recruit.ui.other;

class AdapterRefreshTask implements Runnable {
    AdapterRefreshTask(CheckChangeListener checkChangeListener) {
        this.listener=checkChangeListener;
    }

    final CheckChangeListener listener;
    @Override
    public void run() {
        listener.adapter.notifyDataSetChanged();
    }
}
