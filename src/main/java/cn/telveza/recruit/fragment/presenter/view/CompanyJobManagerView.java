/*
 * Screen callbacks for job-position actions; the presenter calls update, close and open after
 * requests succeed.
 */
package cn.telveza.recruit.fragment.presenter.view;

public interface CompanyJobManagerView {

    public void setTop();
    public void open();
    public void close();
    public void setUrgen();
    public void update();
}
