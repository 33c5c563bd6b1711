/*
 * Wraps one page of search results whose rows reuse SearchCircleBean.DataBean.RowsBean, together
 * with a Total count and a More flag. Changing that nested row type changes what this bean holds
 * too; an unset Total reads 0 and an unset More reads false.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SearchArticleBean extends BaseBean {

	private DataBean Data;

	public DataBean getData() {
		return Data;
	}

	public void setData(DataBean Data) {
		this.Data = Data;
	}

	public static class DataBean implements Serializable {

		private List<SearchCircleBean.DataBean.RowsBean> Rows;
		private int Total;
		private boolean More;

		public List<SearchCircleBean.DataBean.RowsBean> getRows() {
			return Rows;
		}

		public void setRows(List<SearchCircleBean.DataBean.RowsBean> Rows) {
			this.Rows = Rows;
		}

		public int getTotal() {
			return Total;
		}

		public void setTotal(int Total) {
			this.Total = Total;
		}

		public boolean isMore() {
			return More;
		}

		public void setMore(boolean more) {
			More = more;
		}
	}
}
