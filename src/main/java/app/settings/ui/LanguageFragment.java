/*
 * Runs the language picker screen. It inflates its layout, loads the saved language name into
 * selectedLanguage, and gives the back button and each of the seven language rows a click action.
 * It then shows a check icon beside the row that matches selectedLanguage. It also attaches a
 * dark-mode observer tied to the view's lifecycle, and an EventBus handler rewrites the labels
 * from resources when a ReloadLanguageEvent arrives. Confirming a change goes through
 * showChangeLanguageDialog, which builds its message from selectedLanguage, so that field must be
 * set before the dialog opens.
 */
package app.settings.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnerio.gallerypro.R;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.selection.request.ReloadLanguageEvent;
import app.ui.base.MainChildFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.util.path.AppLanguage;
import app.util.path.AppPreferences;
import gallery.aspectratio.ViewUtils;

@SuppressWarnings("ConstantConditions")
public final class LanguageFragment extends MainChildFragment {
    /**
     * Drives both the visible check mark and the confirmation message. The English default holds
     * only until onViewCreated replaces it with the stored preference.
     */
    public AppLanguage selectedLanguage = AppLanguage.English;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_language, container, false);
    }

    @Override
    public void reloadData() {

    }

    public void updateUi() {

    }

    public void resetUi() {

    }

    /**
     * EventBus handler: re-reads each label from resources so the visible text follows the current
     * locale when a ReloadLanguageEvent event arrives. It needs the view to exist, because getView()
     * is used directly.
     */
    @Subscribe
    public final void onReceivedReloadLanguageEvent(@NotNull ReloadLanguageEvent event) {
        TextView tvTitle = getView().findViewById(R.id.tv_title_about);
        tvTitle.setText(getResources().getString(R.string.setting));
        TextView tvContact = getView().findViewById(R.id.tv_contact_title);
        tvContact.setText(getResources().getString(R.string.language));
        TextView tvEn = getView().findViewById(R.id.tv_en);
        tvEn.setText(getResources().getString(R.string.english));
        TextView tvFr = getView().findViewById(R.id.tv_fr);
        tvFr.setText(getResources().getString(R.string.french));
        TextView tvRu = getView().findViewById(R.id.tv_ru);
        tvRu.setText(getResources().getString(R.string.russian));
        TextView tvIn = getView().findViewById(R.id.tv_in);
        tvIn.setText(getResources().getString(R.string.indonesian_language));
        TextView tvEs = getView().findViewById(R.id.tv_es);
        tvEs.setText(getResources().getString(R.string.spanish));
        TextView tvPt = getView().findViewById(R.id.tv_pt);
        tvPt.setText(getResources().getString(R.string.portuguese));
        TextView tvDe = getView().findViewById(R.id.tv_de);
        tvDe.setText(getResources().getString(R.string.german));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
        String language = sharedPreferences.getString("language", "");
        // The stored string is read as an enum constant name, so it must match an AppLanguage name
        // exactly, case included. valueOf throws IllegalArgumentException for a name that matches
        // no constant.
        selectedLanguage = AppLanguage.valueOf(language != null ? language : "");
        // getView() is non-null here because onViewCreated runs only after onCreateView has
        // returned the inflated layout.
        View button = getView().findViewById(R.id.bt_back_about_screen);
        ViewUtils.setOnSafeClickListener(button, 0,
                new BackToSettingsAction(this), 1);
        View btnEnglish = getView().findViewById(R.id.bt_language_english);
        ViewUtils.setOnSafeClickListener(btnEnglish, 0,
                new EnglishLanguageAction(this), 1);
        View btnFrench = getView().findViewById(R.id.bt_language_french);
        ViewUtils.setOnSafeClickListener(btnFrench, 0,
                new FrenchLanguageAction(this), 1);
        View btnSpanish = getView().findViewById(R.id.bt_language_spanish);
        ViewUtils.setOnSafeClickListener(btnSpanish, 0,
                new SpanishLanguageAction(this), 1);
        View btnRussian = getView().findViewById(R.id.bt_language_russian);
        ViewUtils.setOnSafeClickListener(btnRussian, 0,
                new RussianLanguageAction(this), 1);
        View btnIndonesian = getView().findViewById(R.id.bt_language_indo);
        ViewUtils.setOnSafeClickListener(btnIndonesian, 0,
                new IndonesianLanguageAction(this), 1);
        View btnPortuguese = getView().findViewById(R.id.bt_language_portuguese);
        ViewUtils.setOnSafeClickListener(btnPortuguese, 0,
                new PortugueseLanguageAction(this), 1);
        View btnGerman = getView().findViewById(R.id.bt_language_german);
        ViewUtils.setOnSafeClickListener(btnGerman, 0,
                new GermanLanguageAction(this), 1);
        // Observing with getViewLifecycleOwner() stops updates once the view is destroyed, so the
        // observer never touches a torn-down layout. A new observer is attached each time the view
        // is recreated.
        getMainViewModel().isDarkMode.observe(getViewLifecycleOwner(),
                new LanguageThemeObserver(LanguageFragment.this));
        // Runs last so the check icons reflect the preference just loaded into selectedLanguage.
        refreshLanguageChecks();
    }


    public final void refreshLanguageChecks() {
        // A detached fragment has no view to update, so the method returns before any getView()
        // call.
        if (isDetached()) {
            return;
        }

        // All seven check icons are hidden first, so at most one stays visible after the switch.
        // For example, moving from French to German hides the French check here, and the German
        // case below shows its own.
        ViewUtils.hideView(getView().findViewById(R.id.iv_check_english));
        ViewUtils.hideView(getView().findViewById(R.id.iv_check_french));
        ViewUtils.hideView(getView().findViewById(R.id.iv_check_spanish));
        ViewUtils.hideView(getView().findViewById(R.id.iv_check_russian));
        ViewUtils.hideView(getView().findViewById(R.id.iv_check_indo));
        ViewUtils.hideView(getView().findViewById(R.id.iv_check_portuguese));
        ViewUtils.hideView(getView().findViewById(R.id.iv_check_german));
        switch (selectedLanguage) {
            case English:
                ViewUtils.showView(getView().findViewById(R.id.iv_check_english));
                break;
            case French:
                ViewUtils.showView(getView().findViewById(R.id.iv_check_french));
                break;
            case Russian:
                ViewUtils.showView(getView().findViewById(R.id.iv_check_russian));
                break;
            case Spanish:
                ViewUtils.showView(getView().findViewById(R.id.iv_check_spanish));
                break;
            case Portuguese:
                ViewUtils.showView(getView().findViewById(R.id.iv_check_portuguese));
                break;
            case Indonesian:
                ViewUtils.showView(getView().findViewById(R.id.iv_check_indo));
                break;
            case German:
                ViewUtils.showView(getView().findViewById(R.id.iv_check_german));
                break;
            // Any AppLanguage constant without a case above leaves every check hidden.
            default: {
            }
        }
    }


    /**
     * The message joins the localized change_language string with the enum constant name, for
     * example "<change_language text> German". name() gives the Java identifier, not a translated
     * label. The empty title goes nowhere, and ApplyLanguageAction is passed on as the confirm
     * callback.
     */
    public static final void showChangeLanguageDialog(LanguageFragment languageFragment) {
        languageFragment.showConfirmDialog("",
                languageFragment.getString(R.string.change_language) + " " +
                        languageFragment.selectedLanguage.name(),
                new ApplyLanguageAction(languageFragment));
    }

    @Override
    public void onInterstitialAdsClosed() {
    }

    @Override
    public void onNativeAdsLoaded() {
    }

    /** What the language rows call: asks to confirm the change to selectedLanguage. */
    public static void openLanguageSelector(LanguageFragment languageFragment) {
        showChangeLanguageDialog(languageFragment);
    }

    /** Back: leaves the language screen for the settings screen. */
    public final void closeLanguageScreen() {
        clearParentChildFragments();
    }

    /** The bottom action dialog with [message] and a confirm button running [onConfirm] (no title is shown). */
    public final void showConfirmDialog(String title, String message, Function0<Unit> onConfirm) {
        showDialog(message, getString(R.string.confirm), onConfirm);
    }
}
