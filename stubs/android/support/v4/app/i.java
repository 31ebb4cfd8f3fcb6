package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment under its shrunk name i. It hands on to the
 * framework's android.app.Fragment: each lifecycle call is passed on under the shrunk name that
 * the app's fragments override.
 */
public class i extends android.app.Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        y();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        a();
    }

    /** onCreateView. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated. */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** onDestroy. */
    public void a() {
    }

    /** onResume. */
    public void y() {
    }

    /** The activity that holds this fragment. */
    public final Activity p() {
        return getActivity();
    }

    public final Context n() {
        return getContext();
    }

    public final Resources q() {
        return getResources();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
