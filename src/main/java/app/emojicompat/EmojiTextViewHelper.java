/*
 * Decides how a TextView gets emoji processing. It keeps an EmojiInputFilter in the view's filter
 * array and wraps the transformation method in EmojiTransformationMethod. EnabledTextViewDelegate
 * does this directly. DisabledTextViewDelegate holds its own EnabledTextViewDelegate and forwards
 * to it only after d_2.c() returns true. updateEnabled is the main path: it stores the flag first,
 * then rewraps the transformation method and refilters the inputs, and both of those steps read
 * the stored flag.
 */
package app.emojicompat;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.emoji2.text.d_2;

import util.Checks;

/**
 * Chooses how a TextView gets its emoji filter and transformation. expectReplacer true applies
 * them at once, while false defers until isEmojiNotLoaded is false.
 */
public final class EmojiTextViewHelper {

    /**
     * Every filter, transform and enable call from the TextView goes through this delegate.
     */
    public final TextViewDelegate delegate;

    public EmojiTextViewHelper(final TextView textView, boolean expectReplacer) {
        Checks.checkNotNull(textView, "textView cannot be null");
        // false picks the gated delegate, and true picks the direct one. In both cases a null
        // textView has already thrown.
        if(!expectReplacer)
            delegate = new DisabledTextViewDelegate(textView);
        else
            delegate = new EnabledTextViewDelegate(textView);

    }

    /**
     * Each base method throws a NullPointerException, so both subclasses must override every
     * method they are called with.
     */
    public static class TextViewDelegate {
        public InputFilter[] filterInputs(InputFilter[] filters) {
            throw null;
        }

        public TransformationMethod wrapTransformationMethod(
                TransformationMethod transformationMethod) {
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }

        public boolean isEnabled() {
            throw null;
        }

        public void updateEnabled(boolean enabled) {
            throw null;
        }
    }

    /**
     * Forwards to an inner EnabledTextViewDelegate, but while d_2.c() is false it returns the
     * inputs unchanged. This leaves the TextView as it is until the library reports it is ready.
     */
    public static class DisabledTextViewDelegate extends TextViewDelegate {

        public final EnabledTextViewDelegate delegate;

        public DisabledTextViewDelegate(TextView textView) {
            delegate = new EnabledTextViewDelegate(textView);
        }

        @Override
        public boolean isEnabled() {
            // isEnabled is not gated, so it reports the inner flag, which defaults to true, even
            // before loading.
            return delegate.isEnabled();
        }

        @Override
        public InputFilter[] filterInputs(InputFilter[] filters) {
            if (isEmojiNotLoaded()) {
                return filters;
            }
            return delegate.filterInputs(filters);
        }

        @Override
        public TransformationMethod wrapTransformationMethod(
                TransformationMethod transformationMethod) {
            if (isEmojiNotLoaded()) {
                return transformationMethod;
            }
            return delegate.wrapTransformationMethod(transformationMethod);
        }

        @Override
        public void setEnabled(boolean enabled) {
            // setEnabled is dropped completely while not loaded. Unlike updateEnabled, it does not
            // remember the request.
            if (isEmojiNotLoaded()) {
                return;
            }
            delegate.setEnabled(enabled);
        }

        @Override
        public void updateEnabled(boolean enabled) {
            if (isEmojiNotLoaded()) {
                // Before loading, only the inner flag is recorded and the TextView is left alone.
                // Later filterInputs and wrap calls then honour that flag once forwarding starts.
                delegate.enabled = enabled;
            } else {
                delegate.updateEnabled(enabled);
            }
        }

        /**
         * This is read on every call and never cached, so forwarding starts as soon as d_2.c()
         * turns true.
         */
        public final boolean isEmojiNotLoaded() {
            return !d_2.c();
        }
    }

    public static class EnabledTextViewDelegate extends TextViewDelegate {

        public final TextView textView;

        public final EmojiInputFilter filter;

        /**
         * Starts true, so the filter and transform are added unless updateEnabled(false) is
         * called.
         */
        public boolean enabled = true;

        public EnabledTextViewDelegate(TextView textView) {
            this.textView = textView;
            this.filter = new EmojiInputFilter(textView);
        }

        @Override
        public InputFilter[] filterInputs(InputFilter[] filters) {
            // When disabled, this removes every EmojiInputFilter, including ones this delegate did
            // not create. For example, [A, E, B] with E an emoji filter gives indices {1} and a
            // new array [A, B].
            if (!enabled) {
                SparseArray<InputFilter> emojiFilterIndices = new SparseArray<>(1);
                for (int i = 0; i < filters.length; i++) {
                    if (filters[i] instanceof EmojiInputFilter) {
                        emojiFilterIndices.put(i, filters[i]);
                    }
                }

                // If no emoji filter was found, the original array object is returned unchanged.
                if (emojiFilterIndices.size() != 0) {
                    final int originalLength = filters.length;
                    final InputFilter[] result = new InputFilter[originalLength - emojiFilterIndices.size()];
                    int newIndex = 0;
                    for (int i = 0; i < originalLength; i++) {
                        // keep only filters that are not emoji input filters
                        if (emojiFilterIndices.indexOfKey(i) < 0) {
                            result[newIndex] = filters[i];
                            newIndex ++;
                        }
                    }
                    filters = result;
                }
                return filters;
            }

            boolean hasFilter = false;
            final int size = filters.length;
            for (int i = 0; i < size; i++) {
                final InputFilter inputFilter = filters[i];
                // This compares identity with this delegate's own filter, so an EmojiInputFilter
                // from elsewhere does not stop this one from being appended.
                if (inputFilter == filter) { // don't add a new filter if one is present
                    hasFilter = true;
                    break;
                }
            }

            // The filter is appended at the end, so [A, B] becomes [A, B, filter] and the order of
            // the existing filters is kept.
            if (!hasFilter) {
                final InputFilter[] newArray = new InputFilter[filters.length + 1];
                System.arraycopy(filters, 0, newArray, 0, size);
                newArray[newArray.length - 1] = filter;
                filters = newArray;
            }

            return filters;
        }

        @Override
        public TransformationMethod wrapTransformationMethod(
                TransformationMethod transformationMethod) {
            if (enabled) {
                // A password transformation is never wrapped, and an existing emoji wrapper is not
                // nested. Everything else, including null, is wrapped.
                if (!(transformationMethod instanceof EmojiTransformationMethod)
                        && !(transformationMethod instanceof PasswordTransformationMethod)) {
                    return new EmojiTransformationMethod(transformationMethod);
                } else {
                    return transformationMethod; // don't need to nest transformation methods
                }
            } else {
                if (transformationMethod instanceof EmojiTransformationMethod) {
                    // Disabling unwraps only one level, back to the method the wrapper was built
                    // around.
                    return ((EmojiTransformationMethod) transformationMethod).originalMethod;
                } else {
                    return transformationMethod;
                }
            }
        }

        @Override
        public void setEnabled(boolean enabled) {
            // Only a true value has any effect. It rewraps the transformation using the current
            // enabled field and does not change the field or the filters.
            if (enabled) {
                TransformationMethod transformationMethod =
                        wrapTransformationMethod(textView.getTransformationMethod());
                textView.setTransformationMethod(transformationMethod);
            }
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public void updateEnabled(boolean enabled) {
            // The field must be set before the two calls below, because wrapTransformationMethod
            // and filterInputs both branch on it.
            this.enabled = enabled;

            final TransformationMethod wrappedTm =
                    wrapTransformationMethod(textView.getTransformationMethod());
            textView.setTransformationMethod(wrappedTm);

            InputFilter[] filters = textView.getFilters();
            filters = filterInputs(filters);

            // The filter array is rebuilt from the view's current filters, so calling this twice
            // with the same value gives the same array contents.
            textView.setFilters(filters);
        }
    }
}
