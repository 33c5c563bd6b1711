/*
 * Models a three-level tree: a GplvMenuBean holds PAGE_LIST entries, each PageList holds
 * ItemOneLevel entries, and each of those holds ItemSecondLevel entries. Every level is a
 * non-static inner class, so an instance can only be made through an instance of its enclosing
 * class. The types carry data only: setters store the given list reference, and nothing checks for
 * null lists.
 */
package cn.telveza.recruit.bean.other;

import cn.telveza.recruit.bean.BaseBean;

import java.util.List;

public class GplvMenuBean extends BaseBean {


    private List<PageList> PAGE_LIST;

    public List<PageList> getPAGE_LIST() {
        return PAGE_LIST;
    }

    public void setPAGE_LIST(List<PageList> PAGE_LIST) {
        this.PAGE_LIST = PAGE_LIST;
    }

    /**
     * The accessors are named PRD_CPLB, PRD_CPLB_MC and LIST, while the fields are categoryCode,
     * categoryName and items, so bean-style access and field-based access see different property
     * names for the same values.
     */
    public class PageList {
        private String categoryCode;//产品类别
        private String categoryName;//产品类型名称
        private List<ItemOneLevel> items;

        public List<ItemOneLevel> getLIST() {
            return items;
        }

        public String getPRD_CPLB() {
            return categoryCode;
        }

        public String getPRD_CPLB_MC() {
            return categoryName;
        }

        public void setLIST(List<ItemOneLevel> LIST) {
            this.items = LIST;
        }

        public void setPRD_CPLB(String PRD_CPLB) {
            this.categoryCode = PRD_CPLB;
        }

        public void setPRD_CPLB_MC(String PRD_CPLB_MC) {
            this.categoryName = PRD_CPLB_MC;
        }

        /**
         * This level uses the accessor names PRD_CPDM, PRD_CPMC and LIST over the fields
         * productCode, productName and subItems.
         */
        public class ItemOneLevel{
            private String productCode;//产品代码
            private String productName;//产品名称
            private List<ItemSecondLevel> subItems;

            public List<ItemSecondLevel> getLIST() {
                return subItems;
            }

            public String getPRD_CPDM() {
                return productCode;
            }

            public String getPRD_CPMC() {
                return productName;
            }

            public void setLIST(List<ItemSecondLevel> LIST) {
                this.subItems = LIST;
            }

            public void setPRD_CPDM(String PRD_CPDM) {
                this.productCode = PRD_CPDM;
            }

            public void setPRD_CPMC(String PRD_CPMC) {
                this.productName = PRD_CPMC;
            }

            /**
             * This is the leaf level: it has no LIST, so the tree is at most three levels deep.
             */
            public class ItemSecondLevel{
                private String productCode;//产品代码
                private String productName;//产品名称

                public String getPRD_CPDM() {
                    return productCode;
                }

                public String getPRD_CPMC() {
                    return productName;
                }

                public void setPRD_CPDM(String PRD_CPDM) {
                    this.productCode = PRD_CPDM;
                }

                public void setPRD_CPMC(String PRD_CPMC) {
                    this.productName = PRD_CPMC;
                }
            }
        }
    }
}
