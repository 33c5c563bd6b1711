/*
 * Passes a debounced click to MineCompanyPersonLibraryActivity.onViewClicked, which takes no
 * arguments, so whichever view this listener is set on triggers the same action.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonLibraryClickListener extends DebouncingOnClickListener {
        final MineCompanyPersonLibraryActivity target;
        final MineCompanyPersonLibraryActivity_ViewBinding binding;

        PersonLibraryClickListener(MineCompanyPersonLibraryActivity_ViewBinding mineCompanyPersonLibraryActivity_ViewBinding, MineCompanyPersonLibraryActivity mineCompanyPersonLibraryActivity) {
            this.binding = mineCompanyPersonLibraryActivity_ViewBinding;
            this.target = mineCompanyPersonLibraryActivity;
        }

        @Override
        public void doClick(View p0) {
            this.target.onViewClicked();
        }
    }
