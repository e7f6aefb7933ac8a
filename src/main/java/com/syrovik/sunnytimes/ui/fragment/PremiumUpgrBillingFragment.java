/*
 * Shows a premium-upgrade screen backed by a billing client. On creation it connects, checks
 * current "inapp" purchases, falls back to purchase history, and offers a buy button with a price
 * only when neither holds a verified premium record. Each reply either marks the upgrade, starts
 * the next query, or calls showError with a retry handler that reruns the step that failed.
 * Progress goes into three LiveData fields that the view observes. Any confirmed upgrade is saved
 * to default SharedPreferences and reported to the host activity through PurchaseListener.
 */
package com.syrovik.sunnytimes.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.location.SignatureVerifier;
import helper.LocationPermissionHelper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.n_2;
import com.syrovik.sunnytimes.R;
import com.synnapps.carouselview.CarouselView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Passed as this to the client builder in onCreate. Method c is its implementation of m_2 and
 * receives a result together with a list of Purchase.
 */
public class PremiumUpgrBillingFragment extends Fragment implements m_2 {

    private static final String TAG = "PremiumUpgrBillingFragment";
    private Activity activity;
    /**
     * Built once in onCreate and used by every query below. Its callbacks drive the chain that
     * sets stateLiveData.
     */
    private com.android.billingclient.api.d_2 billingClient;
    private PurchaseListener listener;
    /**
     * Indexed by carousel position. The page count is set to this length, so positions 0 to 2 are
     * valid.
     */
    private static final int[] CAROUSEL_IMAGE_IDS = new int[]{R.drawable.image_appwidget_blue_example,
            R.drawable.image_appwidget_flipclock,
            R.drawable.image_appwidget_dark_new};
    private TextView priceText;
    private Button buyButton;
    private Button retryButton;
    private TextView messageText;
    private ProgressBar progressBar;
    private LinearLayout errorLayout;
    private LinearLayout upgradedLayout;
    private LinearLayout purchaseLayout;
    /**
     * Starts at LOADING, so the first observation shows only the progress bar.
     */
    private final MutableLiveData<UiState> stateLiveData = new MutableLiveData<>(UiState.LOADING);
    private final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    /**
     * Set by showError and attached to retryButton when ERROR is rendered, so a retry reruns
     * whichever step failed.
     */
    private View.OnClickListener retryListener = null;
    private final MutableLiveData<String> priceLiveData = new MutableLiveData<>();


    enum UiState {
        LOADING,
        ERROR,
        ALREADY_UPGRADED,
        SHOW_PURCHASE_DETAILS
    }


    /**
     * A null list is only logged and leaves the current state as it is. A non-null list with no
     * verified premium purchase falls back to the history query, which can end at the
     * product-details screen.
     */
    public void c(@NonNull com.android.billingclient.api.h_2 billingResult, @Nullable List<Purchase> purchasesList) {
        if (isActivityGone())
            return;

        if (purchasesList == null)
            Log.i(TAG, "onPurchasesUpdated: " + billingResult.a() + ", purchases null");
        else {
            Log.i(TAG, "onPurchasesUpdated: " + billingResult.a() + ", size " + purchasesList.size());
            if (!handlePurchases(purchasesList))
                queryPurchaseHistory();
        }
    }

    /**
     * Shows the progress bar, then hands onPurchaseHistoryResponse to the client as the callback
     * for the "inapp" request.
     */
    private void queryPurchaseHistory() {
        stateLiveData.setValue(UiState.LOADING);
        billingClient.d("inapp", this::onPurchaseHistoryResponse);
    }

    /**
     * Sets ALREADY_UPGRADED only on a verified purchase. On false the state is left for the
     * caller's next query to change. persistPurchaseState runs either way, so the listener hears
     * about every check.
     */
    private boolean handlePurchases(@Nullable List<Purchase> purchasesList) {
        Log.i(TAG, "handlePurchasesList");
        final boolean result = hasActivePurchase(purchasesList);
        if (result)
            stateLiveData.setValue(UiState.ALREADY_UPGRADED);
        persistPurchaseState(purchasesList, result);
        return result;
    }

    private boolean handlePurchaseHistory(@Nullable List<PurchaseHistoryRecord> purchasesList) {
        final boolean result = hasPurchaseInHistory(purchasesList);
        if (result)
            stateLiveData.setValue(UiState.ALREADY_UPGRADED);
        persistPurchaseState(purchasesList, result);
        return result;
    }

    private boolean hasPurchaseInHistory(@Nullable List<PurchaseHistoryRecord> purchasesList) {
        if (purchasesList == null) {
            Log.i(TAG, "handlePurchasesList: purchases null");
            return false;
        }

        // Only the first record naming the premium product decides the result, because its
        // signature check is returned directly, true or false. A record whose check throws is
        // skipped, and the loop moves on to the next match.
        for (PurchaseHistoryRecord purchase : purchasesList) {
            if (!purchase.d().contains("sunnytimes.premium_upgrade"))
                continue;

            try {
                return SignatureVerifier.verifySignature(purchase.c(), purchase.a());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private boolean hasActivePurchase(@Nullable List<Purchase> purchasesList) {
        if (purchasesList == null) {
            Log.i(TAG, "handlePurchasesListInternal: purchases null");
            return false;
        }
        Log.i(TAG, "handlePurchasesListInternal | size " + purchasesList.size());

        // Skips entries not in state 1 or not naming the premium product. The first match returns
        // its signature check; an exception only sends the loop on to the next match.
        for (Purchase purchase : purchasesList) {
            // 1 = purchased
            if (purchase.b() != 1 ||
                    !purchase.e().contains("sunnytimes.premium_upgrade"))
                continue;

            Log.i(TAG, "found PURCHASED " + purchase.e().get(0));

            // When f() is false, a request built from c() goes to billingClient.a. Its reply is
            // only logged by onAcknowledgeResponse and does not change the returned value.
            if (!purchase.f()) {
                final a_2 params = a_2.b()
                        .b(purchase.c()).a();
                billingClient.a(params, PremiumUpgrBillingFragment::onAcknowledgeResponse);
            }

            try {
                return SignatureVerifier.verifySignature(purchase.d(), purchase.a());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private boolean isActivityGone() {
        if (activity == null)
            return true;
        // isDestroyed is consulted only on API 17 and up; older versions rely on isFinishing
        // alone. A null activity, as before onAttach, counts as gone.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && activity.isDestroyed()) || activity
                .isFinishing();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Whatever requireActivity() returns must implement PurchaseListener, otherwise this cast throws
        // ClassCastException.
        activity = requireActivity();
        listener = (PurchaseListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Billing client.
        billingClient = com.android.billingclient.api.d_2.c(this.requireActivity()).c(this).b().a();
        // The connection starts before the view exists. State changes land in LiveData and are
        // rendered once onViewCreated subscribes.
        startBillingConnection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_premium_upgr_billing,
                container, false);

        //Get views.
        priceText = view.findViewById(R.id.priceLabel);
        buyButton = view.findViewById(R.id.buyButton);
        retryButton = view.findViewById(R.id.retryButton);
        messageText = view.findViewById(R.id.messageTextView);
        progressBar = view.findViewById(R.id.progressBar);
        errorLayout = view.findViewById(R.id.layoutError);
        upgradedLayout = view.findViewById(R.id.layoutUpgraded);
        purchaseLayout = view.findViewById(R.id.layoutHasNotUpgradedDetails);

        //Setup carousel.
        CarouselView carouselView = view.findViewById(R.id.carouselView);
        carouselView.setPageCount(CAROUSEL_IMAGE_IDS.length);
        // The lambda captures carouselView so each image's padding can use its radius.
        carouselView.setImageListener((position, imageView) ->
                setupCarouselImage(carouselView, position, imageView));
        return view;
    }

    /**
     * Bottom padding is twice the carousel's getRadius() value converted from dp, e.g. a radius of
     * 4 gives 8 dp. It is skipped when getContext() gives null.
     */
    private void setupCarouselImage(@NonNull CarouselView carouselView, int position, @NonNull ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(CAROUSEL_IMAGE_IDS[position]);
        Context context = getContext();
        if (context != null)
            imageView.setPadding(0, 0, 0, LocationPermissionHelper.dpToPx(context, carouselView.getRadius() * 2f));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity is the lifecycle owner, so these observers follow the activity rather than
        // the fragment's view. A LiveData that already holds a value delivers it on subscribe, so
        // any state reached before the view existed is rendered here.
        stateLiveData.observe(requireActivity(), this::updateUiState);
        messageLiveData.observe(requireActivity(), this::setMessageText);
        priceLiveData.observe(requireActivity(), this::setPriceText);
    }

    private void setPriceText(String priceText) {
        this.priceText.setText(priceText);
    }

    /**
     * Each branch hides the other three containers and shows one, so exactly one of the progress
     * bar, error, upgraded and purchase layouts is visible.
     */
    private void updateUiState(UiState state) {
        switch (state) {
            case LOADING: {
                errorLayout.setVisibility(View.GONE);
                purchaseLayout.setVisibility(View.GONE);
                upgradedLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            }
            case ERROR: {
                purchaseLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                upgradedLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                // showError sets retryListener just before posting ERROR, so the button reruns the
                // failed step.
                retryButton.setOnClickListener(retryListener);
                break;
            }
            case ALREADY_UPGRADED: {
                errorLayout.setVisibility(View.GONE);
                purchaseLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                upgradedLayout.setVisibility(View.VISIBLE);
                break;
            }
            case SHOW_PURCHASE_DETAILS: {
                errorLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                upgradedLayout.setVisibility(View.GONE);
                purchaseLayout.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    private void setMessageText(String text) {
        messageText.setText(text);
    }


    /**
     * Used after a failed product-details query. It reruns that query from LOADING.
     */
    private void onErrorRetry(@NonNull View view) {
        querySkuDetails();
    }

    /**
     * Builds the params from the chosen SkuDetails and passes the activity. The returned result is
     * only logged here.
     */
    private void launchBillingFlow(SkuDetails sd, @NonNull View view) {
        com.android.billingclient.api.g_2 params = com.android.billingclient.api.g_2.a()
                .b(sd)
                .a();
        com.android.billingclient.api.h_2 result = billingClient.b(activity, params);
        Log.i(TAG, "launchBillingFlow - result " + result.b() + " " + result.a());
    }

    /**
     * Used when the premium id is absent from the reply; it does the same as onErrorRetry.
     */
    private void onSkuRetry(@NonNull View view) {
        querySkuDetails();
    }

    private void onSkuDetailsResponse(@NonNull com.android.billingclient.api.h_2 result, @Nullable List<SkuDetails> skuDetailsList) {
        if (isActivityGone())
            return;
        Log.i(TAG, "querySkuDetailsAsync - result " + result.b() + " " + result.a());

        // Any nonzero code or a null list counts as failure. The shown code is offset by 1000, so
        // code 3 is displayed as 1003.
        if (result.b() != 0 || skuDetailsList == null) {
            showError(getString(R.string.error_billing_result_format, result.b() + 1000), this::onErrorRetry);
            return;
        }

        boolean found = false;
        // Only the entry whose b() equals the premium id is used, and the lambda captures that
        // SkuDetails so a later tap launches the flow for it. An empty list leaves found false and
        // leads to the not-found error.
        for (SkuDetails sd : skuDetailsList) {
            if (!"sunnytimes.premium_upgrade".equals(sd.b()))
                continue;

            found = true;
            buyButton.setOnClickListener(view -> launchBillingFlow(sd, view));
            // Set before SHOW_PURCHASE_DETAILS, so the price text is already in place when the
            // layout becomes visible.
            priceLiveData.setValue(sd.a());
            stateLiveData.setValue(UiState.SHOW_PURCHASE_DETAILS);
            break;
        }

        if (!found)
            showError(getString(R.string.query_sku_list_not_found), this::onSkuRetry);
    }


    /**
     * Typed List<?> so lists of both Purchase and PurchaseHistoryRecord can pass. Keys are written
     * only on a confirmed upgrade with a non-empty list, and only when either key is missing, so
     * an existing pair is kept.
     */
    private void persistPurchaseState(@Nullable List<?> p, boolean isUpgraded) {
        if (isUpgraded && p != null && p.size() > 0) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            if (!prefs.contains("mpb") || !prefs.contains("sval")) {
                // v is the current epoch milliseconds modulo 80000, in 0 to 79999; for example,
                // 1000123 ms gives 40123. It is stored as sval, and checkValue(v) is stored as
                // mpb.
                long v = (Calendar.getInstance().getTime()).getTime() % 80000L;
                prefs.edit().putLong("mpb", LocationPermissionHelper.checkValue(v))
                        .putLong("sval", v).apply();
            }
        }
        // Reached on every check, whether upgraded or not, including null lists.
        listener.onPurchaseStateChecked(p, isUpgraded);
    }

    private void querySkuDetails() {
        stateLiveData.setValue(UiState.LOADING);
        List<String> skuList = new ArrayList<>();
        skuList.add("sunnytimes.premium_upgrade");
        // Asks for details of the single premium id of type "inapp" and hands the reply to
        // onSkuDetailsResponse.
        n_2.a_2 params = n_2.c();
        params.b(skuList).c("inapp");
        billingClient.f(params.a(), this::onSkuDetailsResponse);
    }

    private void startBillingConnection() {
        stateLiveData.setValue(UiState.LOADING);

        // A new callback object is made on each call, so retryConnection starts a fresh attempt
        // with fresh handlers.
        billingClient.g(new com.android.billingclient.api.f_2() {
            public void a(@NonNull com.android.billingclient.api.h_2 billingResult) {
                if (isActivityGone())
                    return;
                // On code 0 the "inapp" purchase query runs. Any other code shows an error whose
                // retry calls startBillingConnection again.
                if (billingResult.b() == 0) {
                    Log.i(TAG, "onBillingSetupFinished: Billing connection established - OK");
                    billingClient.e("inapp", this::onQueryPurchasesResult);
                } else {
                    Log.w(TAG, "onBillingSetupFinished: Result: " + billingResult.b() + " " + billingResult.a());
                    // The resource is formatted with the raw code, unlike the 1000 offset in
                    // onSkuDetailsResponse.
                    showError(getString(2131820632, billingResult.b()), this::retryConnection);
                }
            }

            private void retryConnection(View view) {
                startBillingConnection();
            }

            private void onQueryPurchasesResult(@NonNull com.android.billingclient.api.h_2 billingResult, @Nullable List<Purchase> purchasesList) {
                Log.i(TAG, "queryPurchases - result " + billingResult.b());
                // A nonzero code skips handlePurchases and goes straight to the history query.
                if (billingResult.b() != 0 || !handlePurchases(purchasesList))
                    queryPurchaseHistory();
            }


            // Passes this same callback object back to g, so on success a reconnect reuses the
            // handlers above and repeats the whole query chain.
            public void b() {
                Log.w(TAG, "Billing service disconnected, trying to reconnect...");
                billingClient.g(this);
            }
        });
    }

    /**
     * Static because it touches no fragment state. A nonzero code is logged as an error and
     * nothing else changes.
     */
    private static void onAcknowledgeResponse(@NonNull com.android.billingclient.api.h_2 billingResult) {
        if (billingResult.b() != 0)
            Log.e(TAG, "onAcknowledgePurchaseResponse got " + billingResult.b() + " - " + billingResult
                    .a());
    }

    /**
     * A nonzero code shows an error whose retry reruns the history query. A successful reply with
     * no verified premium record moves on to product details.
     */
    private void onPurchaseHistoryResponse(@NonNull com.android.billingclient.api.h_2 result, @Nullable List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        if (isActivityGone())
            return;
        if (result.b() != 0) {
            showError(getString(R.string.error_billing_result_format, result.b()), this::onRetryClick);
            return;
        }
        if (!handlePurchaseHistory(purchaseHistoryRecordList))
            querySkuDetails();
    }

    private void onRetryClick(@NonNull View view) {
        queryPurchaseHistory();
    }

    /**
     * The listener is stored before ERROR is set because updateUiState, triggered by that value,
     * reads retryListener to wire the retry button.
     */
    private void showError(String errorMessage, View.OnClickListener listener) {
        messageLiveData.setValue(errorMessage);
        this.retryListener = listener;
        stateLiveData.setValue(UiState.ERROR);
    }


    /**
     * Implemented by the host activity, which onAttach casts to this type. It receives the checked
     * list, which may be null or hold either record type, and whether a verified upgrade was
     * found.
     */
    public interface PurchaseListener {
        void onPurchaseStateChecked(@Nullable List<?> purchases, boolean upgraded);
    }
}
