// Stand-in for Tencent's room engine (TUIRoomEngine over TRTC, not served and with native media
// code): the logged-in user's client of an in-memory room cloud kept for the process. Rooms keep
// their members, seats (taken, locked, audio locked), seat mode, the members' microphone states and
// the open requests; calls answer and events reach the observers on the main thread, as the SDK's
// do. There is no audio: a microphone is only a state.
package com.tencent.cloud.tuikit.engine.room;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.GetValueCallback;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.Request;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RequestAction;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RequestCallback;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.SeatInfo;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIRoomEngine {
    private static final Map<String, Room> ROOMS = new HashMap<>();
    private static final TUIRoomEngine INSTANCE = new TUIRoomEngine();
    private static Handler main;

    private final List<TUIRoomObserver> observers = new CopyOnWriteArrayList<>();
    private UserInfo self;
    private Room room;
    private long lastRequestId;

    private static final class Room {
        final TUIRoomDefine.RoomInfo info;
        final Map<String, UserInfo> members = new LinkedHashMap<>();
        final List<SeatInfo> seats = new ArrayList<>();
        final Map<String, Pending> requests = new LinkedHashMap<>();

        Room(TUIRoomDefine.RoomInfo info) {
            this.info = info;
            for (int i = 0; i < info.maxSeatCount; i++) {
                SeatInfo seat = new SeatInfo();
                seat.index = i;
                seats.add(seat);
            }
        }

        SeatInfo seatOf(String userId) {
            for (SeatInfo seat : seats) if (seat.userId.equals(userId)) return seat;
            return null;
        }
    }

    private static final class Pending {
        Request request;
        /** Who answers it: the invited user, or null for the owner of the room. */
        String answerer;
        RequestCallback callback;
        Runnable timeout;
    }

    public static TUIRoomEngine sharedInstance() {
        return INSTANCE;
    }

    /** The cloud checks no signature: any non-empty one is taken. Logging in replaces the previous user. */
    public static void login(Context context, int sdkAppId, String userId, String userSig, ActionCallback callback) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            post(() -> callback.onError(Error.NOT_LOGGED_IN, "userId or userSig is empty"));
            return;
        }
        synchronized (INSTANCE) {
            INSTANCE.self = new UserInfo();
            INSTANCE.self.userId = userId;
        }
        post(callback::onSuccess);
    }

    public synchronized void setSelfInfo(String userName, String avatarUrl) {
        if (self == null) return;
        self.userName = userName == null ? "" : userName;
        self.avatarUrl = avatarUrl == null ? "" : avatarUrl;
    }

    public void addObserver(TUIRoomObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(TUIRoomObserver observer) {
        observers.remove(observer);
    }

    /** Opens a room of the cloud; the one who opens it is not yet in it. A room open already is not opened again. */
    public void createRoom(TUIRoomDefine.RoomInfo info, ActionCallback callback) {
        synchronized (ROOMS) {
            if (ROOMS.containsKey(info.roomId)) {
                post(() -> callback.onError(Error.ROOM_ID_OCCUPIED, "room id occupied"));
                return;
            }
            ROOMS.put(info.roomId, new Room(info));
        }
        post(callback::onSuccess);
    }

    public void enterRoom(String roomId, GetValueCallback<TUIRoomDefine.RoomInfo> callback) {
        Room target;
        synchronized (ROOMS) {
            target = ROOMS.get(roomId);
        }
        synchronized (this) {
            if (self == null) {
                post(() -> callback.onError(Error.NOT_LOGGED_IN, "not logged in"));
                return;
            }
            if (target == null) {
                post(() -> callback.onError(Error.ROOM_ID_NOT_EXIST, "room does not exist"));
                return;
            }
            if (room != null && room != target) leave();
            room = target;
            self.userRole = self.userId.equals(target.info.ownerId) ? TUIRoomDefine.Role.ROOM_OWNER : TUIRoomDefine.Role.GENERAL_USER;
            self.hasAudioStream = false;
            // No observer hears of this entry. In the SDK, the others in the room are told through
            // onRemoteUserEnterRoom.
            target.members.put(self.userId, self);
        }
        post(() -> callback.onSuccess(target.info));
    }

    /** The room the user is in, or null. */
    public synchronized String getEnteredRoomId() {
        return room == null ? null : room.info.roomId;
    }

    public void exitRoom(ActionCallback callback) {
        synchronized (this) {
            if (room != null) leave();
        }
        if (callback != null) post(callback::onSuccess);
    }

    private void leave() {
        Room left = room;
        room = null;
        // Leaving likewise tells no observer. The SDK reports it to the room through
        // onRemoteUserLeaveRoom.
        left.members.remove(self.userId);
        SeatInfo seat = left.seatOf(self.userId);
        for (Iterator<Pending> it = left.requests.values().iterator(); it.hasNext(); ) {
            Pending p = it.next();
            if (p.request.userId.equals(self.userId) || self.userId.equals(p.answerer)) {
                main().removeCallbacks(p.timeout);
                it.remove();
            }
        }
        if (seat != null) clear(seat);
    }

    public synchronized void getSeatList(GetValueCallback<List<SeatInfo>> callback) {
        if (!entered(callback)) return;
        List<SeatInfo> seats = copy(room.seats);
        post(() -> callback.onSuccess(seats));
    }

    public synchronized void getUserList(GetValueCallback<List<UserInfo>> callback) {
        if (!entered(callback)) return;
        List<UserInfo> users = new ArrayList<>(room.members.values());
        post(() -> callback.onSuccess(users));
    }

    public synchronized void getUserInfo(String userId, GetValueCallback<UserInfo> callback) {
        if (!entered(callback)) return;
        UserInfo user = room.members.get(userId);
        if (user == null) {
            post(() -> callback.onError(Error.USER_NOT_IN_ROOM, "user is not in the room"));
        } else {
            post(() -> callback.onSuccess(user));
        }
    }

    /**
     * Takes seat [seatIndex] (-1: the first free one). The owner, and anyone while seats are free
     * to take, sits down at once; otherwise the application waits for the owner's answer until
     * [timeout] seconds have passed.
     */
    public synchronized Request takeSeat(int seatIndex, int timeout, RequestCallback callback) {
        Request request = newRequest(RequestAction.REQUEST_TO_TAKE_SEAT, self == null ? "" : self.userId, seatIndex);
        if (room == null) {
            post(() -> callback.onError(request.requestId, request.userId, Error.USER_NOT_IN_ROOM, "not in a room"));
            return request;
        }
        if (room.info.seatMode == TUIRoomDefine.SeatMode.FREE_TO_TAKE || self.userRole == TUIRoomDefine.Role.ROOM_OWNER) {
            Error error = seat(self, seatIndex);
            if (error == null) {
                post(() -> callback.onAccepted(request.requestId, request.userId));
            } else {
                post(() -> callback.onError(request.requestId, request.userId, error, error.name()));
            }
            return request;
        }
        for (Pending p : room.requests.values()) {
            if (p.request.requestAction == RequestAction.REQUEST_TO_TAKE_SEAT && p.request.userId.equals(self.userId)) {
                post(() -> callback.onError(request.requestId, request.userId, Error.REQUEST_REPEATED, "request repeated"));
                return request;
            }
        }
        open(request, null, timeout, callback);
        return request;
    }

    /** Invites [userId] to seat [seatIndex] (-1: the first free one); owner only. */
    public synchronized Request takeUserOnSeatByAdmin(int seatIndex, String userId, int timeout, RequestCallback callback) {
        Request request = newRequest(RequestAction.REQUEST_REMOTE_USER_ON_SEAT, userId, seatIndex);
        Error error = room == null ? Error.USER_NOT_IN_ROOM : !isOwner() ? Error.NO_PERMISSION
                : !room.members.containsKey(userId) ? Error.USER_NOT_IN_ROOM : null;
        for (Pending p : room == null ? new ArrayList<Pending>() : room.requests.values()) {
            if (p.request.requestAction == RequestAction.REQUEST_REMOTE_USER_ON_SEAT && p.request.userId.equals(userId)) error = Error.INVITE_REPEATED;
        }
        if (error != null) {
            Error e = error;
            post(() -> callback.onError(request.requestId, userId, e, e.name()));
            return request;
        }
        open(request, userId, timeout, callback);
        return request;
    }

    /** Answers a request meant for this user: an application (owner) or an invitation. */
    public synchronized void responseRemoteRequest(String requestId, boolean agree, ActionCallback callback) {
        Pending p = room == null ? null : room.requests.get(requestId);
        boolean mine = p != null && (self.userId.equals(p.answerer) || (p.answerer == null && isOwner()));
        if (!mine) {
            if (callback != null) post(() -> callback.onError(Error.REQUEST_NOT_EXIST, "request does not exist"));
            return;
        }
        room.requests.remove(requestId);
        main().removeCallbacks(p.timeout);
        Error error = null;
        if (agree) {
            UserInfo user = room.members.get(p.request.userId);
            error = user == null ? Error.USER_NOT_IN_ROOM : seat(user, p.request.seatIndex);
        }
        Error e = error;
        String userId = p.request.userId;
        if (e != null) {
            post(() -> p.callback.onError(requestId, userId, e, e.name()));
            if (callback != null) post(() -> callback.onError(e, e.name()));
            return;
        }
        post(() -> {
            if (agree) p.callback.onAccepted(requestId, userId);
            else p.callback.onRejected(requestId, userId, "");
        });
        if (callback != null) post(callback::onSuccess);
    }

    public synchronized void cancelRequest(String requestId, ActionCallback callback) {
        Pending p = room == null ? null : room.requests.remove(requestId);
        if (p == null) {
            if (callback != null) post(() -> callback.onError(Error.REQUEST_NOT_EXIST, "request does not exist"));
            return;
        }
        main().removeCallbacks(p.timeout);
        post(() -> {
            p.callback.onCancelled(requestId, p.request.userId);
            for (TUIRoomObserver o : observers) o.onRequestCancelled(requestId, p.request.userId);
        });
        if (callback != null) post(callback::onSuccess);
    }

    public synchronized void leaveSeat(ActionCallback callback) {
        SeatInfo seat = room == null ? null : room.seatOf(self.userId);
        if (seat != null) clear(seat);
        if (callback != null) post(seat == null ? () -> callback.onError(Error.FAILED, "not on a seat") : callback::onSuccess);
    }

    public synchronized void moveToSeat(int seatIndex, ActionCallback callback) {
        SeatInfo from = room == null ? null : room.seatOf(self.userId);
        SeatInfo to = room == null || seatIndex < 0 || seatIndex >= room.seats.size() ? null : room.seats.get(seatIndex);
        if (from == null || to == null || !to.userId.isEmpty() || to.isLocked || (seatIndex == 0 && !isOwner())) {
            post(() -> callback.onError(Error.SEAT_OCCUPIED, "seat occupied"));
            return;
        }
        from.userId = "";
        fill(to, self);
        changed();
        post(callback::onSuccess);
    }

    /** Owner only: locks or frees a seat, or locks its audio. */
    public synchronized void lockSeatByAdmin(int seatIndex, boolean lockSeat, boolean lockAudio, ActionCallback callback) {
        if (room == null || !isOwner() || seatIndex < 0 || seatIndex >= room.seats.size()) {
            post(() -> callback.onError(Error.NO_PERMISSION, "no permission"));
            return;
        }
        SeatInfo seat = room.seats.get(seatIndex);
        seat.isLocked = lockSeat;
        seat.isAudioLocked = lockAudio;
        changed();
        post(callback::onSuccess);
    }

    /** Owner only: takes the user on seat [seatIndex] off it. */
    public synchronized void kickUserOffSeatByAdmin(int seatIndex, ActionCallback callback) {
        SeatInfo seat = room == null || seatIndex < 0 || seatIndex >= room.seats.size() ? null : room.seats.get(seatIndex);
        if (seat == null || !isOwner() || seat.userId.isEmpty()) {
            post(() -> callback.onError(Error.NO_PERMISSION, "no permission"));
            return;
        }
        clear(seat);
        post(callback::onSuccess);
    }

    public synchronized void updateRoomSeatModeByAdmin(TUIRoomDefine.SeatMode mode, ActionCallback callback) {
        if (room == null || !isOwner()) {
            post(() -> callback.onError(Error.NO_PERMISSION, "no permission"));
            return;
        }
        room.info.seatMode = mode;
        post(() -> {
            for (TUIRoomObserver o : observers) o.onSeatModeChanged(mode);
        });
        post(callback::onSuccess);
    }

    /** The user's microphone sends (true) or not; only a member on a seat whose audio is free may send. */
    public synchronized void setLocalAudio(boolean sending, ActionCallback callback) {
        SeatInfo seat = room == null ? null : room.seatOf(self.userId);
        if (sending && (seat == null || (seat.isAudioLocked && !isOwner()))) {
            if (callback != null) post(() -> callback.onError(Error.NO_PERMISSION, "not allowed to speak"));
            return;
        }
        if (room != null && self.hasAudioStream != sending) {
            self.hasAudioStream = sending;
            String userId = self.userId;
            post(() -> {
                for (TUIRoomObserver o : observers) o.onUserAudioStateChanged(userId, sending);
            });
        }
        if (callback != null) post(callback::onSuccess);
    }

    private boolean isOwner() {
        return self != null && room != null && self.userId.equals(room.info.ownerId);
    }

    private <T> boolean entered(GetValueCallback<T> callback) {
        if (room != null) return true;
        post(() -> callback.onError(Error.USER_NOT_IN_ROOM, "not in a room"));
        return false;
    }

    private Request newRequest(RequestAction action, String userId, int seatIndex) {
        Request request = new Request();
        request.requestId = "request-" + (++lastRequestId);
        request.requestAction = action;
        request.userId = userId;
        UserInfo user = room == null ? null : room.members.get(userId);
        if (user != null) {
            request.userName = user.userName;
            request.avatarUrl = user.avatarUrl;
        }
        request.seatIndex = seatIndex;
        request.timestamp = System.currentTimeMillis();
        return request;
    }

    /** Keeps the request open until it is answered, cancelled or [timeout] seconds pass. */
    private void open(Request request, String answerer, int timeout, RequestCallback callback) {
        Pending p = new Pending();
        p.request = request;
        p.answerer = answerer;
        p.callback = callback;
        Room in = room;
        p.timeout = () -> {
            synchronized (this) {
                if (in.requests.remove(request.requestId) == null) return;
            }
            callback.onTimeout(request.requestId, request.userId);
        };
        room.requests.put(request.requestId, p);
        // A timeout of 0 here ends the request at once, because it is posted with a delay of 0 ms.
        // The SDK treats 0 as no timeout and never calls onTimeout.
        main().postDelayed(p.timeout, timeout * 1000L);
        // Observers belong to this process's one logged-in user. So a request whose answerer is
        // someone else reaches no onRequestReceived at all, while in the SDK it reaches the
        // answerer's own client.
        if (answerer == null ? isOwner() : answerer.equals(self.userId)) {
            post(() -> {
                for (TUIRoomObserver o : observers) o.onRequestReceived(request);
            });
        }
    }

    /** Seats [user] on [seatIndex] (-1: the first free seat after the owner's). */
    private Error seat(UserInfo user, int seatIndex) {
        if (room.seatOf(user.userId) != null) return Error.SEAT_OCCUPIED;
        SeatInfo target = null;
        if (seatIndex < 0) {
            for (SeatInfo seat : room.seats) {
                if (seat.index > 0 && seat.userId.isEmpty() && !seat.isLocked) {
                    target = seat;
                    break;
                }
            }
            if (target == null) return Error.ALL_SEATS_OCCUPIED;
        } else if (seatIndex < room.seats.size()) {
            target = room.seats.get(seatIndex);
        }
        boolean owner = user.userId.equals(room.info.ownerId);
        if (target == null || !target.userId.isEmpty() || (target.isLocked && !owner) || (target.index == 0 && !owner)) {
            return Error.SEAT_OCCUPIED;
        }
        fill(target, user);
        changed();
        return null;
    }

    private static void fill(SeatInfo seat, UserInfo user) {
        seat.userId = user.userId;
        seat.userName = user.userName;
        seat.avatarUrl = user.avatarUrl;
    }

    /** Frees the seat; its user stops sending audio. */
    private void clear(SeatInfo seat) {
        UserInfo user = room == null ? null : room.members.get(seat.userId);
        seat.userId = "";
        seat.userName = "";
        seat.avatarUrl = "";
        if (user != null && user.hasAudioStream) {
            user.hasAudioStream = false;
            post(() -> {
                for (TUIRoomObserver o : observers) o.onUserAudioStateChanged(user.userId, false);
            });
        }
        changed();
    }

    private void changed() {
        if (room == null) return;
        List<SeatInfo> seats = copy(room.seats);
        post(() -> {
            for (TUIRoomObserver o : observers) o.onSeatListChanged(seats);
        });
    }

    private static List<SeatInfo> copy(List<SeatInfo> seats) {
        List<SeatInfo> list = new ArrayList<>();
        for (SeatInfo s : seats) {
            SeatInfo c = new SeatInfo();
            c.index = s.index;
            c.isLocked = s.isLocked;
            c.isAudioLocked = s.isAudioLocked;
            c.userId = s.userId;
            c.userName = s.userName;
            c.avatarUrl = s.avatarUrl;
            list.add(c);
        }
        return list;
    }

    private static synchronized Handler main() {
        if (main == null) main = new Handler(Looper.getMainLooper());
        return main;
    }

    private static void post(Runnable runnable) {
        main().post(runnable);
    }
}
