/*
 * Packs several one-argument callbacks into one class, chosen by flag: failure handlers for a
 * FileDataStore, a ResourceHandle or a CancellationTokenSource, a fold step gathering views, a
 * collection element formatter, a string collector and an exception copier. entryObj holds the
 * object each flag acts on and is cast to the type that flag expects.
 */
package splash.startup;

import android.view.View;

import com.google.android.gms.tasks.CancellationTokenSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import base.Failure;
import kotlin.Unit;

import checks.NullChecks;

import collections.BaseCollection;
import collections.CollectionUtils;

import function.Function1;

import lambdas.LambdaBase;

import resources.ResourceHandle;

import support.ViewTrees;

import util.Helpers;

public final class CancelAction extends LambdaBase implements Function1 {
    public final int flag;
    public final Object entryObj;

    public CancelAction(Object obj, int i) {
        super(1);
        this.flag = i;
        this.entryObj = obj;
    }

    @Override
    public final Object invoke(Object arg) {
        switch(this.flag) {
            case 0:
                // Flags 0 and 6 and any unlisted flag, such as 4, return Unit after onFailure
                // picks the cleanup that matches the flag.
                onFailure((Throwable)arg);
                return Unit.INSTANCE;
            case 1:
                Map.Entry entry = (Map.Entry)arg;
                NullChecks.checkParameter(entry, "entry");
                Collection collection = (Collection)this.entryObj;
                Object value = entry.getValue();
                // Appends every view under the entry's value to the accumulated collection through
                // CollectionUtils.plus.
                return CollectionUtils.plus((Iterable)collection, ViewTrees.allViews((View)value));
            case 2:
                // An element that is the collection itself prints as a marker instead of recursing
                // into the collection's own string form.
                return arg == (BaseCollection)this.entryObj ? "(this Collection)" : String.valueOf(arg);
            case 3:
                String object = (String)arg;
                NullChecks.checkParameter(object, "");
                ((ArrayList)this.entryObj).add(object);
                return Unit.INSTANCE;
            case 5:
                // Copies the exception through the handler; the copy is kept only if its message matches.
                Throwable originalException = (Throwable)arg;
                Function1 handler = (Function1)this.entryObj;
                Object resultException;
                try {
                    Throwable copied = (Throwable)handler.invoke(originalException);
                    resultException = copied;
                    // A copy counts as matching if its message equals the original's message or
                    // the original's toString(); otherwise null is returned.
                    if (!NullChecks.areEqual(originalException.getMessage(), copied.getMessage()) && !NullChecks.areEqual(copied.getMessage(), originalException.toString())) {
                        resultException = null;
                    }
                } catch (Throwable e) {
                    // A throwing handler, including a null copy failing at getMessage, ends in the
                    // Helpers.createFailure value, which the return below turns into null when it
                    // is a Failure.
                    resultException = Helpers.createFailure(e);
                }
                return (Throwable)(!(resultException instanceof Failure) ? resultException : null);
            case 6:
                onFailure((Throwable)arg);
                return Unit.INSTANCE;
            default:
                onFailure((Throwable)arg);
                return Unit.INSTANCE;
        }
    }

    public final void onFailure(Throwable p) {
        switch(this.flag) {
            case 0:
                // A null cause skips the state update, but the file is still removed from the
                // active set.
                if (p != null) {
                    ((FileDataStore) this.entryObj).stateFlow.update(new FinalFailure(p));
                }
                Object lock = FileDataStore.activeFilesLock;
                FileDataStore owner = (FileDataStore) this.entryObj;
                // Removal happens under activeFilesLock so it cannot interleave with other access
                // guarded by that lock.
                synchronized(lock) {
                    FileDataStore.activeFiles.remove(owner.getFile().getAbsolutePath());
                }
                break;
            case 6:
                ResourceHandle handle = (ResourceHandle) this.entryObj;
                handle.release();
                break;
            default:
                CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) this.entryObj;
                cancellationTokenSource.cancel();
                break;
        }
    }
}
