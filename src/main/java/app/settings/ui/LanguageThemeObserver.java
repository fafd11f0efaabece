/*
 * Applies one of two colour sets to the contact and language views of a LanguageFragment each time
 * the observed Boolean arrives. The true branch calls the ViewUtils and ViewLookup dark helpers
 * and returns; the false branch calls the matching light helpers. Each branch styles the language
 * container, the top contact view, the contact title, fourteen language labels and eight divider
 * lines. Every lookup goes through fragment.getView(), so the observer must only fire while that
 * view exists.
 */
package app.settings.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.belnerio.gallerypro.R;

import common.helpers.ViewLookup;
import app.util.view.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Restyles the contact and language section whenever the observed Boolean changes. True
 * applies the shown styles and false applies the hidden styles. Both branches touch the same views
 * in the same order.
 */
public final class LanguageThemeObserver implements Observer {
    /**
     * Fragment whose view hierarchy is restyled; the observer keeps this reference for as long as
     * it stays registered.
     */
    public final LanguageFragment fragment;

    public LanguageThemeObserver(LanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LanguageFragment fragment = this.fragment;
        // The cast assumes the observed value is a Boolean; any other type throws a
        // ClassCastException here.
        Boolean it = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null value fails this check and throws, so the observed source must not emit null.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // True selects the dark helpers and returns early; false falls through to the light
        // styling after this block.
        if (it.booleanValue()) {
            // getView is read again before each lookup; if it returns null, the found view is null
            // and the check that follows throws, naming that view.
            View root = fragment.getView();
            View languageContainer = root == null ? null : root.findViewById(R.id.language_container);
            Intrinsics.checkNotNullExpressionValue(languageContainer, "language_container");
            // The container's background is changed first, then its children, the same order the
            // light branch uses.
            ViewUtils.setDarkBackground(languageContainer);
            root = fragment.getView();
            View topView = root == null ? null : root.findViewById(R.id.ln_top_view_contact);
            Intrinsics.checkNotNullExpressionValue(topView, "ln_top_view_contact");
            // The top contact view gets the same dark background as the container.
            ViewUtils.setDarkBackground(topView);
            root = fragment.getView();
            View contactTitle = root == null ? null : root.findViewById(R.id.tv_contact_title);
            Intrinsics.checkNotNullExpressionValue(contactTitle, "tv_contact_title");
            // findViewById returns View, so each label is cast to TextView; if the layout uses
            // another widget type for one of these ids the cast throws.
            ViewUtils.setDarkTextColor((TextView) contactTitle);
            root = fragment.getView();
            View tvEn = root == null ? null : root.findViewById(R.id.tv_en);
            Intrinsics.checkNotNullExpressionValue(tvEn, "tv_en");
            // The first set of seven labels is styled in the order en, fr, ru, in, es, pt, de.
            ViewUtils.setDarkTextColor((TextView) tvEn);
            root = fragment.getView();
            View tvFr = root == null ? null : root.findViewById(R.id.tv_fr);
            Intrinsics.checkNotNullExpressionValue(tvFr, "tv_fr");
            ViewUtils.setDarkTextColor((TextView) tvFr);
            root = fragment.getView();
            View tvRu = root == null ? null : root.findViewById(R.id.tv_ru);
            Intrinsics.checkNotNullExpressionValue(tvRu, "tv_ru");
            ViewUtils.setDarkTextColor((TextView) tvRu);
            root = fragment.getView();
            View tvIn = root == null ? null : root.findViewById(R.id.tv_in);
            Intrinsics.checkNotNullExpressionValue(tvIn, "tv_in");
            ViewUtils.setDarkTextColor((TextView) tvIn);
            root = fragment.getView();
            View tvEs = root == null ? null : root.findViewById(R.id.tv_es);
            Intrinsics.checkNotNullExpressionValue(tvEs, "tv_es");
            ViewUtils.setDarkTextColor((TextView) tvEs);
            root = fragment.getView();
            View tvPt = root == null ? null : root.findViewById(R.id.tv_pt);
            Intrinsics.checkNotNullExpressionValue(tvPt, "tv_pt");
            ViewUtils.setDarkTextColor((TextView) tvPt);
            root = fragment.getView();
            View tvDe = root == null ? null : root.findViewById(R.id.tv_de);
            Intrinsics.checkNotNullExpressionValue(tvDe, "tv_de");
            ViewUtils.setDarkTextColor((TextView) tvDe);
            root = fragment.getView();
            View tvEn1 = root == null ? null : root.findViewById(R.id.tv_en_1);
            Intrinsics.checkNotNullExpressionValue(tvEn1, "tv_en_1");
            // The second set of labels, with the _1 suffix, repeats the same seven languages in
            // the same order.
            ViewUtils.setDarkTextColor((TextView) tvEn1);
            root = fragment.getView();
            View tvFr1 = root == null ? null : root.findViewById(R.id.tv_fr_1);
            Intrinsics.checkNotNullExpressionValue(tvFr1, "tv_fr_1");
            ViewUtils.setDarkTextColor((TextView) tvFr1);
            root = fragment.getView();
            View tvRu1 = root == null ? null : root.findViewById(R.id.tv_ru_1);
            Intrinsics.checkNotNullExpressionValue(tvRu1, "tv_ru_1");
            ViewUtils.setDarkTextColor((TextView) tvRu1);
            root = fragment.getView();
            View tvIn1 = root == null ? null : root.findViewById(R.id.tv_in_1);
            Intrinsics.checkNotNullExpressionValue(tvIn1, "tv_in_1");
            ViewUtils.setDarkTextColor((TextView) tvIn1);
            root = fragment.getView();
            View tvEs1 = root == null ? null : root.findViewById(R.id.tv_es_1);
            Intrinsics.checkNotNullExpressionValue(tvEs1, "tv_es_1");
            ViewUtils.setDarkTextColor((TextView) tvEs1);
            root = fragment.getView();
            View tvPt1 = root == null ? null : root.findViewById(R.id.tv_pt_1);
            Intrinsics.checkNotNullExpressionValue(tvPt1, "tv_pt_1");
            ViewUtils.setDarkTextColor((TextView) tvPt1);
            root = fragment.getView();
            View tvDe1 = root == null ? null : root.findViewById(R.id.tv_de_1);
            Intrinsics.checkNotNullExpressionValue(tvDe1, "tv_de_1");
            // The last label is tv_de_1; after it only the divider lines remain.
            ViewUtils.setDarkTextColor((TextView) tvDe1);
            root = fragment.getView();
            View separateLine = root == null ? null : root.findViewById(R.id.separate_line_contact);
            // Each ViewLookup call takes the line just found, its id name, the line again and the
            // fragment; the View it returns is then used as the root for finding the next line.
            View root1 = ViewLookup.setDarkLineAndGetRoot(separateLine, "separate_line_contact", separateLine, fragment);
            View line1 = root1 == null ? null : root1.findViewById(R.id.v_line_1);
            // A null root returned by one step makes the next line null before it is handed to the
            // following call.
            View root2 = ViewLookup.setDarkLineAndGetRoot(line1, "v_line_1", line1, fragment);
            View line2 = root2 == null ? null : root2.findViewById(R.id.v_line_2);
            View root3 = ViewLookup.setDarkLineAndGetRoot(line2, "v_line_2", line2, fragment);
            View line3 = root3 == null ? null : root3.findViewById(R.id.v_line_3);
            View root4 = ViewLookup.setDarkLineAndGetRoot(line3, "v_line_3", line3, fragment);
            View line4 = root4 == null ? null : root4.findViewById(R.id.v_line_4);
            // The chain runs separate_line_contact, then v_line_1 through v_line_6 in order, each
            // found through the previous step's returned root.
            View root5 = ViewLookup.setDarkLineAndGetRoot(line4, "v_line_4", line4, fragment);
            View line5 = root5 == null ? null : root5.findViewById(R.id.v_line_5);
            View root6 = ViewLookup.setDarkLineAndGetRoot(line5, "v_line_5", line5, fragment);
            View line6 = root6 == null ? null : root6.findViewById(R.id.v_line_6);
            View root7 = ViewLookup.setDarkLineAndGetRoot(line6, "v_line_6", line6, fragment);
            // v_line_7 ends the chain, so it is checked and coloured directly with
            // setDarkLineColor instead of through another ViewLookup call.
            View line7 = root7 == null ? null : root7.findViewById(R.id.v_line_7);
            Intrinsics.checkNotNullExpressionValue(line7, "v_line_7");
            ViewUtils.setDarkLineColor(line7);
            // Returning here keeps the light styling below from overwriting the dark styling just
            // applied.
            return;
        }
        // Reached only for false, this branch finds the same views through the same lookups, with
        // the setLight helpers in place of the setDark ones.
        View root = fragment.getView();
        View languageContainer = root == null ? null : root.findViewById(R.id.language_container);
        Intrinsics.checkNotNullExpressionValue(languageContainer, "language_container");
        // The container is restyled first, before its children.
        ViewUtils.setLightBackground(languageContainer);
        root = fragment.getView();
        View topView = root == null ? null : root.findViewById(R.id.ln_top_view_contact);
        Intrinsics.checkNotNullExpressionValue(topView, "ln_top_view_contact");
        // The top contact view gets the light background next, matching the container.
        ViewUtils.setLightBackground(topView);
        root = fragment.getView();
        View contactTitle = root == null ? null : root.findViewById(R.id.tv_contact_title);
        Intrinsics.checkNotNullExpressionValue(contactTitle, "tv_contact_title");
        // The contact title is the first view to get the light text colour.
        ViewUtils.setLightTextColor((TextView) contactTitle);
        root = fragment.getView();
        View tvEn = root == null ? null : root.findViewById(R.id.tv_en);
        Intrinsics.checkNotNullExpressionValue(tvEn, "tv_en");
        // Plain labels follow in the order en, fr, ru, in, es, pt, de, each cast to TextView as in
        // the dark branch.
        ViewUtils.setLightTextColor((TextView) tvEn);
        root = fragment.getView();
        View tvFr = root == null ? null : root.findViewById(R.id.tv_fr);
        Intrinsics.checkNotNullExpressionValue(tvFr, "tv_fr");
        ViewUtils.setLightTextColor((TextView) tvFr);
        root = fragment.getView();
        View tvRu = root == null ? null : root.findViewById(R.id.tv_ru);
        Intrinsics.checkNotNullExpressionValue(tvRu, "tv_ru");
        ViewUtils.setLightTextColor((TextView) tvRu);
        root = fragment.getView();
        View tvIn = root == null ? null : root.findViewById(R.id.tv_in);
        Intrinsics.checkNotNullExpressionValue(tvIn, "tv_in");
        ViewUtils.setLightTextColor((TextView) tvIn);
        root = fragment.getView();
        View tvEs = root == null ? null : root.findViewById(R.id.tv_es);
        Intrinsics.checkNotNullExpressionValue(tvEs, "tv_es");
        ViewUtils.setLightTextColor((TextView) tvEs);
        root = fragment.getView();
        View tvPt = root == null ? null : root.findViewById(R.id.tv_pt);
        Intrinsics.checkNotNullExpressionValue(tvPt, "tv_pt");
        ViewUtils.setLightTextColor((TextView) tvPt);
        root = fragment.getView();
        View tvDe = root == null ? null : root.findViewById(R.id.tv_de);
        Intrinsics.checkNotNullExpressionValue(tvDe, "tv_de");
        ViewUtils.setLightTextColor((TextView) tvDe);
        root = fragment.getView();
        View tvEn1 = root == null ? null : root.findViewById(R.id.tv_en_1);
        Intrinsics.checkNotNullExpressionValue(tvEn1, "tv_en_1");
        // The _1 labels repeat the same seven languages, en through de, in the same order.
        ViewUtils.setLightTextColor((TextView) tvEn1);
        root = fragment.getView();
        View tvFr1 = root == null ? null : root.findViewById(R.id.tv_fr_1);
        Intrinsics.checkNotNullExpressionValue(tvFr1, "tv_fr_1");
        ViewUtils.setLightTextColor((TextView) tvFr1);
        root = fragment.getView();
        View tvRu1 = root == null ? null : root.findViewById(R.id.tv_ru_1);
        Intrinsics.checkNotNullExpressionValue(tvRu1, "tv_ru_1");
        ViewUtils.setLightTextColor((TextView) tvRu1);
        root = fragment.getView();
        View tvIn1 = root == null ? null : root.findViewById(R.id.tv_in_1);
        Intrinsics.checkNotNullExpressionValue(tvIn1, "tv_in_1");
        ViewUtils.setLightTextColor((TextView) tvIn1);
        root = fragment.getView();
        View tvEs1 = root == null ? null : root.findViewById(R.id.tv_es_1);
        Intrinsics.checkNotNullExpressionValue(tvEs1, "tv_es_1");
        ViewUtils.setLightTextColor((TextView) tvEs1);
        root = fragment.getView();
        View tvPt1 = root == null ? null : root.findViewById(R.id.tv_pt_1);
        Intrinsics.checkNotNullExpressionValue(tvPt1, "tv_pt_1");
        ViewUtils.setLightTextColor((TextView) tvPt1);
        root = fragment.getView();
        View tvDe1 = root == null ? null : root.findViewById(R.id.tv_de_1);
        Intrinsics.checkNotNullExpressionValue(tvDe1, "tv_de_1");
        ViewUtils.setLightTextColor((TextView) tvDe1);
        root = fragment.getView();
        // The divider chain starts here, from the root read by getView just above.
        View separateLine = root == null ? null : root.findViewById(R.id.separate_line_contact);
        // Same chain as the dark branch, but through setLightLineAndGetRoot; each returned View is
        // the root for the next line's lookup.
        View root1 = ViewLookup.setLightLineAndGetRoot(separateLine, "separate_line_contact", separateLine, fragment);
        View line1 = root1 == null ? null : root1.findViewById(R.id.v_line_1);
        View root2 = ViewLookup.setLightLineAndGetRoot(line1, "v_line_1", line1, fragment);
        View line2 = root2 == null ? null : root2.findViewById(R.id.v_line_2);
        View root3 = ViewLookup.setLightLineAndGetRoot(line2, "v_line_2", line2, fragment);
        View line3 = root3 == null ? null : root3.findViewById(R.id.v_line_3);
        View root4 = ViewLookup.setLightLineAndGetRoot(line3, "v_line_3", line3, fragment);
        View line4 = root4 == null ? null : root4.findViewById(R.id.v_line_4);
        // If any step returns a null root, the next line found is null and is passed on as such.
        View root5 = ViewLookup.setLightLineAndGetRoot(line4, "v_line_4", line4, fragment);
        View line5 = root5 == null ? null : root5.findViewById(R.id.v_line_5);
        View root6 = ViewLookup.setLightLineAndGetRoot(line5, "v_line_5", line5, fragment);
        View line6 = root6 == null ? null : root6.findViewById(R.id.v_line_6);
        View root7 = ViewLookup.setLightLineAndGetRoot(line6, "v_line_6", line6, fragment);
        // v_line_7 is found through the root returned for v_line_6; a null root makes it null and
        // the check below throws.
        View line7 = root7 == null ? null : root7.findViewById(R.id.v_line_7);
        Intrinsics.checkNotNullExpressionValue(line7, "v_line_7");
        // This is the final step: after it the container, top view, title, all fourteen labels and
        // all eight lines carry the light style.
        ViewUtils.setLightLineColor(line7);
    }
}
