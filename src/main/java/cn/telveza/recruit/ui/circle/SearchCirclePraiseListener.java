/*
 * Bridges praise results from CircleFragHelper back to SearchCircleActivity. A failure goes to the
 * activity's onRequestFail with its error and tag. A success calls praiseCircleComment on
 * circleContent for the given list position; the returned data bean is not passed on.
 */
package cn.telveza.recruit.ui.circle;

class SearchCirclePraiseListener implements CircleFragHelper.PraiseCircleListener {
    final SearchCircleActivity activity;

    SearchCirclePraiseListener(SearchCircleActivity searchCircleActivity) {
        this.activity = searchCircleActivity;
    }

    @Override // cn.telveza.recruit.ui.circle.CircleFragHelper.PraiseCircleListener
    public void circlePraiseFailed(String error, String tag, int position) {
        this.activity.onRequestFail(error, tag);
    }

    @Override // cn.telveza.recruit.ui.circle.CircleFragHelper.PraiseCircleListener
    public void circlePraiseSuc(int position, Object dataBean) {
        this.activity.circleContent.praiseCircleComment(position);
    }
}
