/*
 * Forwards the result of a praise request from CircleFragHelper to CirclePersonDetailActivity2: a
 * failure goes to its onRequestFail with code and message, and a success goes to
 * praiseCircleComment with the row position.
 */
package cn.telveza.recruit.ui.circle;

class CirclePersonPraiseListener implements CircleFragHelper.PraiseCircleListener {

    private final CirclePersonDetailActivity2 activity;

    CirclePersonPraiseListener(CirclePersonDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void circlePraiseFailed(String code, String msg, int position) {
        activity.onRequestFail(code, msg);
    }

    @Override
    public void circlePraiseSuc(int position, Object o) {
        activity.praiseCircleComment(position);
    }
}
