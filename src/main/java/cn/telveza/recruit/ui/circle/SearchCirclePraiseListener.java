package cn.telveza.recruit.ui.circle;

class SearchCirclePraiseListener implements CircleFragHelper.PraiseCircleListener {
    final SearchCircleActivity activity;

    SearchCirclePraiseListener(SearchCircleActivity searchCircleActivity) {
        this.activity = searchCircleActivity;
    }

    @Override // cn.telveza.recruit.ui.circle.CircleFragHelper.PraiseCircleListener
    public void circlePraiseFailed(String str, String str2, int i) {
        this.activity.onRequestFail(str, str2);
    }

    @Override // cn.telveza.recruit.ui.circle.CircleFragHelper.PraiseCircleListener
    public void circlePraiseSuc(int i, Object obj) {
        this.activity.circleContent.praiseCircleComment(i);
    }
}
