/*
 * Supplies a ComponentActivity's default view-model provider factory or its view-model store from
 * invoke(). The kind fixed at construction picks which, so one class serves as either
 * zero-argument supplier.
 */
package app.media.view;

import androidx.activity.ComponentActivity;

import function.Function0;

import lambdas.LambdaBase;

public final class ActivityFactoryLambda extends LambdaBase implements Function0 {
    public final int kind;
    public final ComponentActivity $activity;

    public ActivityFactoryLambda(ComponentActivity activity,int k) {
        super(0);
        kind=k;
        $activity=activity;
    }

    @Override
    public final Object invoke() {
        // kind 0 yields the view-model factory, anything else the view-model store
        switch (kind) {
            case 0:
                return $activity.getDefaultViewModelProviderFactory();
            default:
                return $activity.getViewModelStore();
        }
    }
}
