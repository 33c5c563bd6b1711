// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel;

/** The conversation list screen. */
public class ConversationListFragment extends Fragment {
    protected ConversationListAdapter mAdapter;
    protected RecyclerView mList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This stub shows a bare RecyclerView, while the kit inflates its own list layout, which
        // adds pull-to-refresh and an empty view.
        mList = new RecyclerView(inflater.getContext());
        mList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mAdapter = onResolveAdapter();
        mList.setAdapter(mAdapter.concat());
        return mList;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeUi();
    }

    @Override
    public void onResume() {
        super.onResume();
        new ViewModelProvider(this).get(ConversationListViewModel.class).getConversationList();
    }

    /** Shows the view model's list in the adapter for as long as the view lives, and loads it. */
    protected void subscribeUi() {
        ConversationListViewModel model = new ViewModelProvider(this).get(ConversationListViewModel.class);
        model.getConversationListLiveData().observe(getViewLifecycleOwner(), data -> {
            if (mAdapter != null) {
                mAdapter.setDataCollection(data);
            }
        });
        model.getConversationList();
    }

    protected ConversationListAdapter onResolveAdapter() {
        return new ConversationListAdapter();
    }

    public void addFooterView(View view) {
        mAdapter.addFootView(view);
    }
}
