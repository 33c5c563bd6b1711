/*
 * Same shape as SearchArticleBean: a Data object with Total, More and a list of
 * SearchCircleBean.DataBean.RowsBean, but a distinct class, so neither can be assigned to the
 * other. Values pass through the setters unchanged and unset fields keep Java defaults.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SearchCircle0Bean extends BaseBean {

	private DataBean Data;

	public DataBean getData() {
		return Data;
	}

	public void setData(DataBean Data) {
		this.Data = Data;
	}

	public static class DataBean implements Serializable {

		private int Total;
		private List<SearchCircleBean.DataBean.RowsBean> Rows;
		private boolean More;

		public int getTotal() {
			return Total;
		}

		public void setTotal(int Total) {
			this.Total = Total;
		}

		public List<SearchCircleBean.DataBean.RowsBean> getRows() {
			return Rows;
		}

		public void setRows(List<SearchCircleBean.DataBean.RowsBean> Rows) {
			this.Rows = Rows;
		}

		public boolean isMore() {
			return More;
		}

		public void setMore(boolean more) {
			More = more;
		}
	}

}
