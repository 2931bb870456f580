// Stand-in for EasyPhotos' album entry (com.huantansheng.easyphotos.models.album.entity.AlbumItem,
// JitPack only), under the name the app calls it: one folder of the album, its cover and photos.
package album;

import android.net.Uri;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class AlbumFolder {
    public String name;
    public String folderPath;
    public String coverPath;
    public Uri cover;
    public ArrayList<Photo> photos = new ArrayList<>();

    public AlbumFolder(String name, String folderPath, String coverPath, Uri cover) {
        this.name = name;
        this.folderPath = folderPath;
        this.coverPath = coverPath;
        this.cover = cover;
    }

    public void addPhoto(Photo photo) {
        photos.add(photo);
    }
}
