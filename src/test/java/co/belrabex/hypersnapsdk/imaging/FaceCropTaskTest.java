package co.belrabex.hypersnapsdk.imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import co.belrabex.hypersnapsdk.objects.HVFaceConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Selfie capture's crop step: the picture is saved whole and as a face crop, with the face box. */
@RunWith(RobolectricTestRunner.class)
public class FaceCropTaskTest {

    @Test
    public void savesThePictureAndItsFaceCrop() {
        Bitmap picture = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        FaceGeometry.Coordinates face = new FaceGeometry.Coordinates();
        face.values.addAll(Arrays.asList(0.25f, 0.25f, 0.75f, 0.75f));
        HVFaceConfig config = new HVFaceConfig();
        config.setShouldCheckForFaceTilt(true);
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        List<String> results = new ArrayList<>();
        new FaceCropTask(jpeg.toByteArray(), null, dir.getPath(), face, "full.jpg", config,
                (path, bounds) -> results.add(path + " " + bounds)).run();

        assertTrue(new File(dir, "full.jpg").length() > 0);
        String[] result = results.get(0).split(" ", 2);
        assertTrue(new File(result[0]).getName().startsWith("FD_crop_"));
        assertEquals("[150, 100, 450, 300]", result[1]);
    }
}
