package com.lanvatec.ui.customer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.AppHarness;
import com.lanvatec.R;
import com.lanvatec.Screen;
import com.lanvatec.ui.customer.adapter.CustomerTailRecordListAdapter;
import com.lanvatec.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/** A follow-up record from a customer row, with dictation, tags, labels, a stage and a photo. */
public class FollowUpTest extends AppHarness {
    private static final String[] PHOTO = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The record is uploaded and saved, shows in the customer's follow-up tab with its photo and clip length, and Home's count rises. */
    @Test
    public void followUpFromCustomerRowShowsInHistoryAndHomeCount() throws IOException {
        loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHOTO);
        HomeActivity home = open(HomeActivity.class);
        TextView count = home.findViewById(R.id.tv_today_genjin);
        assertEquals("0", count.getText().toString());
        click(home, R.id.bottom_bar_2_btn);
        click(rowOf(home, "王芳").findViewById(R.id.iv_genjin));
        click("添加跟进");
        Activity add = next();
        // The TAIL_LABEL labels, and the purchase 王芳 used today with the COMMODITY_STAGE chips.
        assertTrue(texts(add).containsAll(List.of("微信沟通", "项目阶段", "面部深层清洁", "疗程中")));

        // One second of voice, then a second of quiet: the recording ends and is kept as a 2 s clip.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            int frames;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; frames < 10 && i + 1 < size; i += 2) {
                    short v = (short) (Math.sin(i * 0.1) * 8000);
                    data[offset + i] = (byte) v;
                    data[offset + i + 1] = (byte) (v >> 8);
                }
                frames++;
                return size;
            }
        });
        click(add, R.id.btn_voice);
        waitFor("the end of speech", () -> "结束说话".equals(toast()));
        type(add, R.id.edittext, "做了面部补水");
        click(add, R.id.tv_phone);
        click("微信沟通");
        click("疗程中");
        File photo = pickPhoto(add);
        click(add, R.id.linear_add);
        waitFor("the screen to close", add::isFinishing);

        assertEquals("1", count.getText().toString());
        File oss = new File("target/oss/ymgd/boss-data");
        assertTrue(new File(oss, photo.getName()).isFile());
        assertTrue(new File(oss, BACKEND.table("tailRecords").get(BACKEND.table("tailRecords").size() - 1).get("voicePath").getAsString().replaceAll(".*/", "")).length() > 44);

        click(home.getWindow().getDecorView(), "王芳");
        View record = firstRow(next());
        List<String> shown = texts(record);
        assertTrue(shown.toString(), shown.containsAll(List.of("做了面部补水#电话回访#", "微信沟通", "面部深层清洁")));
        RecyclerView photos = record.findViewById(R.id.recycler);
        assertEquals(1, photos.getAdapter().getItemCount());
        waitForPicture(photos.getChildAt(0).findViewById(R.id.simpleDraweeView), Color.BLUE);
        assertEquals("2s", text(record, R.id.tv_seconds));

        // The purchase is now at 疗程中: a new record starts with the chips up to it lit.
        click(rowOf(home, "王芳").findViewById(R.id.iv_genjin));
        click("添加跟进");
        Activity again = next();
        assertEquals(List.of(true, true, false), List.of(lit(again, "初次体验"), lit(again, "疗程中"), lit(again, "效果显现")));
    }

    /** Empty text, a denied photo permission, and no stage section without a purchase used or bought today. */
    @Test
    public void checksOfTheFollowUpForm() {
        loggedIn();
        int records = BACKEND.table("tailRecords").size();
        Activity add = open(AddCustomerTailRecordTwo.class, new Intent().putExtra("customerId", "1").putExtra("remark", "对香味敏感"));
        assertEquals(View.GONE, add.findViewById(R.id.tv_lable2).getVisibility());
        assertEquals("对香味敏感", ((TextView) add.findViewById(R.id.edittext2)).getText().toString());

        click(add, R.id.linear_add);
        assertEquals("请输入跟进内容!", toast());

        for (String permission : PHOTO) {
            shadowOf(add.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        click(((RecyclerView) add.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.img_pic));
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        settle();
        assertEquals("获取存储和相机权限失败,无法选择", toast());
        assertEquals(records, BACKEND.table("tailRecords").size());
    }

    /** Silence while dictating: the no-speech error is shown and the volume dialog closes. */
    @Test
    public void silentDictationClosesTheVolumeDialog() {
        loggedIn();
        Activity add = open(AddCustomerTailRecordTwo.class, new Intent().putExtra("customerId", "1"));
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                return size;
            }
        });
        click(add, R.id.btn_voice);
        waitFor("the no-speech error", () -> toast().startsWith("您好像没有说话哦"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A gallery photo over 1 MB is shrunk for the record, while the picked file itself stays as it was. */
    @Test
    public void largeGalleryPhotoIsLeftAsItWas() throws IOException {
        loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHOTO);
        Activity add = open(AddCustomerTailRecordTwo.class, new Intent().putExtra("customerId", "1"));
        int[] pixels = new Random(1).ints(800 * 600).toArray();
        File photo = pickPhoto(add, Bitmap.createBitmap(pixels, 800, 600, Bitmap.Config.ARGB_8888));
        byte[] picked = Files.readAllBytes(photo.toPath());
        assertTrue(picked.length > 1024 * 1024);
        View slot = ((RecyclerView) add.findViewById(R.id.recycler)).getChildAt(0);
        waitFor("the photo in its slot", () -> slot.findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE);
        assertArrayEquals(picked, Files.readAllBytes(photo.toPath()));
    }

    /** Taps the first photo slot and answers the gallery pick with a new picture file. */
    private File pickPhoto(Activity add) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        return pickPhoto(add, bitmap);
    }

    private File pickPhoto(Activity add, Bitmap bitmap) throws IOException {
        click(((RecyclerView) add.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.img_pic));
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        return photo;
    }

    /** The first row of the follow-up tab, bound and laid out on its own, as the list would show it. */
    private static View firstRow(Activity details) {
        RecyclerView list = null;
        for (View v : Screen.views(details.getWindow().getDecorView())) {
            list = v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof CustomerTailRecordListAdapter ? (RecyclerView) v : list;
        }
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        View row = holder.itemView;
        row.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
        return row;
    }

    /** Whether the chip showing the text is lit (white text on the selected shape). */
    private static boolean lit(Activity activity, String chip) {
        return ((TextView) Screen.find(activity.getWindow().getDecorView(), chip)).getCurrentTextColor() == Color.WHITE;
    }
}
