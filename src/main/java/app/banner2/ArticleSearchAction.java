/*
 * Zero-argument action chosen by index: 0 calls target as a Function1 with false and returns Unit;
 * any other index passes target, cast to IntercomArticleSearchActivity, to its static L method and
 * returns that result.
 */
package app.banner2;

import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ArticleSearchAction
    implements Function0
{

    public final int index;
    public final Object target;

    private Object notifyFalse()
    {
        ((Function1)target).invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke()
    {
        switch (index){
        case 0:
            return notifyFalse();
        default:
            return IntercomArticleSearchActivity.L((IntercomArticleSearchActivity)target);
        }
    }

    public ArticleSearchAction(Object obj, int i)
    {
        index = i;
        target = obj;
    }
}
