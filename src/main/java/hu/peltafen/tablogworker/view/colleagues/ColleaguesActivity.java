/*
 * Shows the list of colleagues, either as a plain directory or, when started with an "ADD" extra,
 * as a picker whose checked colleagues are returned to the caller. A view model loads pages of
 * colleagues and publishes them through a LiveData result, and a per-screen state object holds the
 * visibility flags, titles and the ids to leave out. Actions reported by the state object come
 * back through onAction, which handles pagination, search and add-mode filtering, errors and back
 * navigation. While the screen is resumed, socket broadcasts and a socket listener feed connection
 * changes and colleague updates into UI-thread runnables.
 */
package hu.peltafen.tablogworker.view.colleagues;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import hu.peltafen.tablogworker.R;
import app.base.SocketEventActivity;
import app.pelsaza.CompanyColors;
import app.errors.ErrorMapper;
import app.socket.SocketHelper;
import app.databinding.EventListBinding;
import hu.peltafen.tablogworker.model.data.Colleague;
import hu.peltafen.tablogworker.model.error.Error;
import hu.peltafen.tablogworker.model.error.ErrorEnum;
import hu.peltafen.tablogworker.model.network.ConnectivityUtil;
import app.colleagues.ColleagueAdapter;
import app.colleagues.ColleagueListViewModel;
import app.colleagues.ColleagueStateUpdater;
import app.colleagues.ColleaguesObserver;
import app.colleagues.ConnectedRunnable;
import app.colleagues.ConnectingRunnable;
import app.colleagues.ListViewModel;
import app.colleagues.LoadColleaguesJobKt;
import app.colleagues.NoConnectionRunnable;
import app.colleagues.ReconnectingRunnable;
import app.colleagues.RefreshRunnable;
import hu.peltafen.tablogworker.ui.colleagues.SearchTextWatcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.LongProgression;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class ColleaguesActivity extends SocketEventActivity implements ListViewModel.Callback {
    /**
     * Created on first use, with this activity as its callback, so every action it raises comes
     * back through onAction.
     */
    public final Lazy stateLazy = LazyKt.lazy(new Function0<ListViewModel>() {
        @Override
        public ListViewModel invoke() {
            return new ListViewModel(ColleaguesActivity.this);
        }
    });
    /**
     * Obtained from this activity's ViewModelStore, so it survives configuration changes and keeps
     * its loading flag, page and last result across a recreated activity.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new Function0<ColleagueListViewModel>() {
        @Override
        public ColleagueListViewModel invoke() {
            return (ColleagueListViewModel) new ViewModelProvider(ColleaguesActivity.this.getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(ColleagueListViewModel.class);
        }
    });
    public final Lazy adapterLazy = LazyKt.lazy(new Function0<ColleagueAdapter>() {
        @Override
        public ColleagueAdapter invoke() {
            return new ColleagueAdapter(ColleaguesActivity.this);
        }
    });
    /**
     * Set only in onCreate; read it through getBinding, which fails fast if it is still unset.
     */
    public EventListBinding binding;

    /**
     * Used as a visibility value: 0 equals Android's View.VISIBLE, while the literal 8 used beside
     * it equals View.GONE.
     */
    public static final int DEFAULT_INDEX = 0;

    public final ConnectionReceiver connectionReceiver = new ConnectionReceiver();


    /**
     * Maps each socket broadcast action to a runnable run on the UI thread; a null intent, a null
     * action or any other action does nothing.
     */
    public final class ConnectionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent == null ? null : intent.getAction();
            if(s != null){
                switch (s){
                    case "hu.peltafen.tablogworker.model.socket.EVENT_CONNECT":
                        ColleaguesActivity.this.runOnUiThread(new ConnectedRunnable(ColleaguesActivity.this));
                        break;

                    case "connecting":
                        ColleaguesActivity.this.runOnUiThread(new ConnectingRunnable(ColleaguesActivity.this));
                        break;

                    case "hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT":
                        ColleaguesActivity.this.runOnUiThread(new NoConnectionRunnable(ColleaguesActivity.this));
                        break;

                    case "reconnecting":
                        ColleaguesActivity.this.runOnUiThread(new ReconnectingRunnable(ColleaguesActivity.this));
                        break;

                    case "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUES":
                        ColleaguesActivity.this.runOnUiThread(new RefreshRunnable(ColleaguesActivity.this));
                        break;
                }
            }
        }
    };

    @Override
    public void onBackPressed(){
        // A selection is returned with RESULT_OK only in add mode and only when at least one
        // colleague is checked; otherwise the activity finishes without setting a result, so the
        // caller receives RESULT_CANCELED.
        if(getState().getAdd() && !(getAdapter().selected == null || getAdapter().selected.isEmpty())){
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("colleagues", getAdapter().selected);
            setResult(Activity.RESULT_OK, intent);
        }

        finish();
    }

    @Override
    public void onError(Error error){

    }

    @Override
    public void onAction(Object action, Object data){
        if(action == ListViewModel.Action.ERROR){
            if(data instanceof Error){
                // Errors with codes from -50001 down to -50005 are not shown to the user
                LongProgression silentCodes = RangesKt.downTo(-50001L, -50005L);
                Error error = (Error) data;
                // Code 20 is also kept silent; for example -50003 shows no dialog while -50006
                // does.
                if(!CollectionsKt.contains(silentCodes, error.getCode()) && error.getCode() != 20L){
                    showErrorDialog(error.getMessage(), null);
                }
            }

            // Runs for every ERROR action, even when data is not an Error, so the progress overlay
            // is never left showing.
            hideProgressOverlay();
        }else if(action == ListViewModel.Action.BACK){
            onBackPressed();
        }else if(action == ListViewModel.Action.PAGINATE){
            ColleagueListViewModel viewModel = getViewModel();
            int newPage = viewModel.getPage() + 1;
            // Next page is fetched only while it does not pass getPageSize(): at page 2 with 3
            // pages, page 3 is loaded; at page 3 the else branch runs instead.
            if(newPage <= viewModel.getPageSize()) {
                // Loading flag is set before the coroutine is launched, so a second PAGINATE
                // arriving in the meantime starts no duplicate job.
                if(!viewModel.getLoading()){
                    viewModel.setLoading(true);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LoadColleaguesJobKt.loadColleaguesJob(viewModel, newPage, continuation));
                }
            }else{
                // No more pages: publish the current list again together with a local error
                Pair result = viewModel.getResult().getValue();
                Collection current = result == null ? null : (ArrayList)result.getFirst();
                boolean empty = current == null || current.isEmpty();
                ArrayList updated;
                if(empty){
                    updated = new ArrayList();
                }else {
                    Object result2 = viewModel.getResult().getValue();
                    Intrinsics.checkNotNull(result2);
                    updated = (ArrayList)((Pair)result2).getFirst();
                }
                // Publishing the unchanged list with the -10015 local error lets the observer stop
                // its paging state without changing what is shown.
                viewModel.getResult().setValue(new Pair(updated, ErrorMapper.INSTANCE.mapToError(ErrorEnum.LOCAL_ERROR, -10015L)));
            }
        }else if(action == ListViewModel.Action.FILTER){
            // Title background reflects whether all colleagues or only those at work are listed,
            // the same choice made in onCreate.
            if(getState().getAll()){
                getBinding().titleText.setBackgroundResource(R.drawable.colleagues_who_works_bg);
            }else{
                getBinding().titleText.setBackgroundResource(R.drawable.colleagues_who_works_all_bg);
            }

            CharSequence editable = getBinding().searchInput.getText();
            // True when the search box is empty, in which case the unfiltered list is used as is.
            boolean isEdit = (editable == null || editable.length() == 0);
            ArrayList list;
            if(isEdit){
                list = getViewModel().getColleagues(getState().getAll());
            }else{
                Iterable iterable1 = getViewModel().getColleagues(getState().getAll());
                ArrayList destination = new ArrayList();
                Iterator iterator1 = iterable1.iterator();

                while(iterator1.hasNext()){
                    Object element =  iterator1.next();
                    Colleague colleague = (Colleague)element;
                    // Case-insensitive substring match on "first last", so typing "ann" keeps a
                    // colleague whose full name is "Anna Kovacs", and "a k" matches across the
                    // space.
                    boolean f = StringsKt.contains(colleague.getFirstName() + " " + colleague.getLastName(), editable.toString(), true);
                    if(f){
                        destination.add(element);
                    }
                }

                list = destination;
            }

            // Only in add mode with ids passed by the caller are those colleagues removed, so
            // already chosen ones cannot be picked twice.
            if(getState().getAdd() && !(getState().getArray() == null || getState().getArray().isEmpty())){
                ArrayList<Colleague> filtered = new ArrayList<>();
                Iterator i = ((Iterable)list).iterator();

                while(i.hasNext()){
                    Colleague colleague1 = (Colleague)i.next();
                    // Cast boxes the id as an Integer, so it can equal the Integer ids read with
                    // getIntegerArrayListExtra in onCreate.
                    boolean found = !getState().getArray().contains((int)colleague1.getId());
                    if(found){
                        filtered.add(colleague1);
                    }
                }

                if(filtered.isEmpty()) {
                    getState().getNoResults().set(0);
                }else {
                    getState().getNoResults().set(8);
                }

                getAdapter().updateItems(filtered);
                list = filtered;
            }else{
                getAdapter().updateItems(list);
            }

            // Decides the no-results visibility for whichever list was given to the adapter.
            if(list.isEmpty()){
                getState().getNoResults().set(0);
            }else{
                getState().getNoResults().set(8);
            }
        }else if(Intrinsics.areEqual(action, "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUES")){
            // Colleague updates from the socket listener are applied on the UI thread, since the
            // adapter and bindings are touched.
            runOnUiThread(new ColleagueStateUpdater(data, ColleaguesActivity.this));
        }
    }

    @Override
    public void onCreate(Bundle data){
        super.onCreate(data);
        // setStatusBarColor takes effect only when the window draws system bar backgrounds and the
        // status bar is not translucent; these values are Android's
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and FLAG_TRANSLUCENT_STATUS.
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().clearFlags(67108864);
        getWindow().setStatusBarColor(CompanyColors.getPrimaryColor());

        // Binding must be assigned before any getBinding call below, or getBinding throws.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_colleagues);
        getBinding().setViewModel(getState());

        int primaryColor = CompanyColors.getPrimaryColor();
        int backgroundColor = CompanyColors.getTintColor();

        getBinding().contentLayout.setBackgroundColor(backgroundColor);
        getBinding().cardView.setCardBackgroundColor(primaryColor);
        getBinding().subtitleText.setTextColor(primaryColor);
        // Gradient fades from the tint colour at the top to the transparent colour at the bottom;
        // onDataReady builds the same drawable again.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{CompanyColors.getTintColor(), CompanyColors.getTransparentColor()});
        gd.setCornerRadius(0f);
        getBinding().addIcon.setImageDrawable(gd);

        // Orientation 1 is LinearLayoutManager.VERTICAL, with items not reversed.
        getBinding().itemList.setLayoutManager(new LinearLayoutManager(ColleaguesActivity.this, 1, false));
        getBinding().itemList.setAdapter(getAdapter());

        if(getState().getAll()){
            getBinding().titleText.setBackgroundResource(R.drawable.colleagues_who_works_bg);
        }else{
            getBinding().titleText.setBackgroundResource(R.drawable.colleagues_who_works_all_bg);
        }

        getBinding().searchInput.addTextChangedListener(new SearchTextWatcher(ColleaguesActivity.this));

        // Ids are cleared first because the state object lives as long as this activity, and a
        // later onCreate must not keep old ids.
        getState().getArray().clear();
        if(getIntent().hasExtra("colleagues")){
            ArrayList array2 = getState().getArray();
            ArrayList element = getIntent().getIntegerArrayListExtra("colleagues");
            // Throws if the "colleagues" extra exists but holds null.
            Intrinsics.checkNotNull(element);
            array2.addAll((Collection)element);
        }

        Pair result = getViewModel().getResult().getValue();
        Collection colleagues = result == null ? null : (ArrayList)result.getFirst();
        // Before any data arrives, the empty view is shown and the content hidden.
        if((colleagues == null || colleagues.isEmpty())){
            getState().getNoResults().set(DEFAULT_INDEX);
            getState().getContent().set(8);
        }

        // A load still running in the retained view model, for example after rotation, shows the
        // loading view instead of the content.
        if(getViewModel().getLoading()){
            getState().getLoading().set(DEFAULT_INDEX);
            getState().getContent().set(8);
        }

        // Observer is bound to this activity's lifecycle, so it gets the current result at once
        // and stops when the activity is destroyed.
        getViewModel().getResult().observe(ColleaguesActivity.this, new ColleaguesObserver(ColleaguesActivity.this));
    }

    @Override
    public void onDataReady(){
        int primaryColor = CompanyColors.getPrimaryColor();
        int backgroundColor = CompanyColors.getTintColor();

        getWindow().setStatusBarColor(primaryColor);
        getBinding().contentLayout.setBackgroundColor(backgroundColor);
        getBinding().cardView.setCardBackgroundColor(primaryColor);
        getBinding().subtitleText.setTextColor(primaryColor);

        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{CompanyColors.getTintColor(), CompanyColors.getTransparentColor()});
        gd.setCornerRadius(0f);
        getBinding().addIcon.setImageDrawable(gd);
    }

    @Override
    public void onBackground(){
        // Reloads colleagues with the same false flag used in onStart.
        getViewModel().loadColleagues(false);
    }

    public final ColleagueAdapter getAdapter(){
        return (ColleagueAdapter)adapterLazy.getValue();
    }

    public final EventListBinding getBinding(){
        EventListBinding vars = binding;
        if(vars == null){
            // Raises Kotlin's UninitializedPropertyAccessException; the throw after it only ends
            // the branch for the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return vars;
    }

    public final ColleagueListViewModel getViewModel(){
        return (ColleagueListViewModel)viewModelLazy.getValue();
    }

    public final ListViewModel getState(){
        return (ListViewModel)stateLazy.getValue();
    }

    @Override
    public void onPause(){
        // Receiver and socket listener are dropped here and added again in onResume, so no
        // broadcast or update reaches a paused screen.
        super.onPause();
        SocketHelper.INSTANCE.removeColleaguesListener();
        getBroadcastManager().unregisterReceiver(this.connectionReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // One receiver registered once for each of the five actions that ConnectionReceiver
        // handles.
        getBroadcastManager().registerReceiver(this.connectionReceiver, new IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT"));
        getBroadcastManager().registerReceiver(this.connectionReceiver, new IntentFilter("connecting"));
        getBroadcastManager().registerReceiver(this.connectionReceiver, new IntentFilter("reconnecting"));
        getBroadcastManager().registerReceiver(this.connectionReceiver, new IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT"));
        getBroadcastManager().registerReceiver(this.connectionReceiver, new IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUES"));
        SocketHelper.INSTANCE.setColleaguesListener(this);
    }

    @Override
    public void onStart(){
        super.onStart();

        // Colleagues are loaded on every start, including a return from the background.
        getViewModel().loadColleagues(false);

        boolean isAdd = getIntent().hasExtra("ADD");
        getState().setAdd(isAdd);

        ColleagueAdapter adapter = getAdapter();
        // Adapter is notified so rows already bound redraw with the new checkbox setting.
        adapter.hideCheckbox = isAdd;
        adapter.notifyDataSetChanged();

        if(isAdd){
            getState().getToolbarTitle().set(getResources().getString(R.string.colleagues_select_colleague_title));
            getState().getList().set(8);
        }else{
            getState().getToolbarTitle().set(getResources().getString(R.string.colleagues_title));
            getState().getList().set(DEFAULT_INDEX);
        }

        // No connection if either the device is offline or the socket is disconnected. This runs
        // after the add-mode branch, so its list value is the one that stays; with a connection
        // the list is shown even in add mode.
        if(!ConnectivityUtil.INSTANCE.isConnected(ColleaguesActivity.this) || !SocketHelper.INSTANCE.isConnected()){
            getState().getTitle().set(getResources().getString(R.string.network_no_connection));
            getState().getNetworkError().set(DEFAULT_INDEX);
            getState().getList().set(8);
        }else{
            getState().getTitle().set("");
            getState().getNetworkError().set(8);
            getState().getList().set(DEFAULT_INDEX);
        }

        // Status indicators in the rows are set to visible (0).
        getAdapter().statusIndicatorVisibility = DEFAULT_INDEX;
    }
}
