/*
 * Stand-in for the ImageWatcher picture viewer (byc.imagewatcher.ImageWatcher): a full-screen black
 * view with a pager of the pictures. Each page is loaded through the app's Loader, with the
 * LoadingUIProvider's view while it loads and the error image if it fails; the IndexProvider's
 * view follows the page. A tap on a picture or the back key closes the viewer, a long press goes
 * to the OnPictureLongPressListener, and the OnStateChangedListener hears the viewer open and
 * close (no opening animation: each change is reported at its end value).
 */
package byc.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {
    public static final int STATE_ENTER_DISPLAYING = 3;
    public static final int STATE_EXIT_HIDING = 4;

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }

    public interface OnStateChangedListener {
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }

    public interface IndexProvider {
        View initialView(Context context);

        void onPageChanged(ImageWatcher imageWatcher, int position, List<Uri> dataList);
    }

    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }

    private final ViewPager pager;
    private Loader loader;
    private int errorImageRes;
    private OnPictureLongPressListener longPressListener;
    private final List<OnStateChangedListener> stateListeners = new ArrayList<>();
    private IndexProvider indexProvider;
    private View indexView;
    private LoadingUIProvider loadingUIProvider;
    private List<Uri> urlList = new ArrayList<>();

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setFocusableInTouchMode(true);
        setVisibility(GONE);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indexProvider != null) {
                    indexProvider.onPageChanged(ImageWatcher.this, position, urlList);
                }
            }
        });
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        this.longPressListener = listener;
    }

    public void addOnStateChangedListener(OnStateChangedListener listener) {
        stateListeners.add(listener);
    }

    public void setIndexProvider(IndexProvider indexProvider) {
        this.indexProvider = indexProvider;
    }

    public void setLoadingUIProvider(LoadingUIProvider loadingUIProvider) {
        this.loadingUIProvider = loadingUIProvider;
    }

    public void show(List<Uri> urlList, int initPos) {
        this.urlList = new ArrayList<>(urlList);
        if (indexView != null) {
            removeView(indexView);
            indexView = null;
        }
        if (indexProvider != null) {
            indexView = indexProvider.initialView(getContext());
            if (indexView != null) {
                addView(indexView, indexView.getLayoutParams() != null ? indexView.getLayoutParams()
                        : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            }
        }
        pager.setAdapter(new PicturesAdapter());
        pager.setCurrentItem(initPos, false);
        setVisibility(VISIBLE);
        requestFocus();
        if (indexProvider != null) {
            indexProvider.onPageChanged(this, initPos, this.urlList);
        }
        notifyState(initPos, 1f, STATE_ENTER_DISPLAYING);
    }

    /**
     * Closes the viewer; returns false when it was not showing.
     */
    public boolean handleBackPressed() {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        // The stub hides the viewer at once and reports the exit only at its end value of 0, while
        // the library's ImageWatcher first plays an exit animation and reports values in between
        // before it hides.
        setVisibility(GONE);
        notifyState(pager.getCurrentItem(), 0f, STATE_EXIT_HIDING);
        return true;
    }

    private void notifyState(int position, float value, int actionTag) {
        Uri uri = position < urlList.size() ? urlList.get(position) : null;
        for (OnStateChangedListener listener : stateListeners) {
            listener.onStateChangeUpdate(this, null, position, uri, value, actionTag);
            listener.onStateChanged(this, position, uri, actionTag);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && getVisibility() == VISIBLE) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                handleBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private class PicturesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            FrameLayout page = new FrameLayout(getContext());
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final View loadingView = loadingUIProvider != null ? loadingUIProvider.initialView(getContext()) : null;
            if (loadingView != null) {
                page.addView(loadingView, loadingView.getLayoutParams() != null ? loadingView.getLayoutParams()
                        : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            final Uri uri = urlList.get(position);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleBackPressed();
                }
            });
            imageView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longPressListener != null) {
                        longPressListener.onPictureLongPress(imageView, uri, position);
                    }
                    return true;
                }
            });
            container.addView(page);
            if (loader != null) {
                loader.load(getContext(), uri, new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        imageView.setImageDrawable(resource);
                        stopLoading();
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        imageView.setImageDrawable(placeholder);
                        if (loadingView != null) {
                            loadingUIProvider.start(loadingView);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (errorImageRes != 0) {
                            imageView.setImageResource(errorImageRes);
                        } else {
                            imageView.setImageDrawable(errorDrawable);
                        }
                        stopLoading();
                    }

                    private void stopLoading() {
                        if (loadingView != null) {
                            loadingUIProvider.stop(loadingView);
                        }
                    }
                });
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
