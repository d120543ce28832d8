// Stand-in for MongoDB Realm's io.realm.mongodb.functions.Functions (cannot run here): the app's server functions, run in this process.
package io.realm.mongodb.functions;

import android.os.Handler;
import android.os.Looper;
import io.realm.mongodb.App;
import io.realm.mongodb.AppException;
import io.realm.mongodb.ErrorCode;
import io.realm.mongodb.User;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import org.bson.Document;

public class Functions {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s,;]+@[^@\\s,;]+\\.[^@\\s,;]+");
    /** The mails exportExcelSheet would send, one line each: addresses, tournament id, copy flag. */
    public static final List<String> outbox = new ArrayList<>();

    private final User user;

    public Functions(User user) {
        this.user = user;
    }

    /** Answers on the calling thread's looper, as the real call does. */
    public <T> void callFunctionAsync(String name, List<?> args, Class<T> resultClass, App.Callback<T> callback) {
        App.Result<T> result;
        // The function runs before callFunctionAsync returns; Realm makes the call on a worker
        // thread and posts only the answer.
        try {
            result = App.Result.withResult(resultClass.cast(call(name, args)));
        } catch (AppException e) {
            result = App.Result.withError(e);
        } catch (RuntimeException e) {
            result = App.Result.withError(new AppException(ErrorCode.FUNCTION_EXECUTION_ERROR, String.valueOf(e)));
        }
        App.Result<T> answer = result;
        new Handler(Looper.myLooper()).post(() -> callback.onResult(answer));
    }

    private Object call(String name, List<?> args) {
        if (user == null || !user.isLoggedIn()) throw new AppException(ErrorCode.BAD_AUTHENTICATION, "no logged-in user");
        switch (name) {
            case "deleteUserData":
                return UserData.delete(user);
            case "exportExcelSheet":
                return exportExcelSheet(args);
            default:
                throw new AppException(ErrorCode.FUNCTION_NOT_FOUND, name);
        }
    }

    /** Arguments: tournament id, send-as-copy flag, the addresses (separated by commas, semicolons or spaces), export settings. */
    private Object exportExcelSheet(List<?> args) {
        String addresses = args.size() > 2 ? String.valueOf(args.get(2)).trim() : "";
        String[] each = addresses.split("[,;\\s]+");
        for (String address : each) {
            if (!EMAIL.matcher(address).matches()) {
                throw new AppException(ErrorCode.FUNCTION_EXECUTION_ERROR, "invalid e-mail address: " + address);
            }
        }
        synchronized (outbox) {
            outbox.add(String.join(",", each) + " " + args.get(0) + " " + args.get(1));
        }
        return new Document("sent", each.length);
    }
}
