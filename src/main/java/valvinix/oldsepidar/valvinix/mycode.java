package valvinix.oldsepidar.valvinix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Code module: small key=value setting files in the internal dir (data.dat, setting.dat), parsing of
 * the colour texts of TblSetting, and the one logged-in check.
 */
public class mycode {
    public static String _process_globals() throws Exception {
        return "";
    }

    private static java.io.File _settingfile(String _file) {
        return new java.io.File(File.getDirInternal(), _file);
    }

    private static Properties _loadsettings(String _file) throws Exception {
        Properties _p = new Properties();
        if (_settingfile(_file).exists()) {
            try (Reader _r = new InputStreamReader(new FileInputStream(_settingfile(_file)), StandardCharsets.UTF_8)) {
                _p.load(_r);
            }
        }
        return _p;
    }

    // Value of _key in the file DirInternal/_file; a missing file or key gives _default.
    public static String _getsetting(final BA _ba, String _file, String _key, String _default) throws Exception {
        return _loadsettings(_file).getProperty(_key, _default);
    }

    // Stores _key = _value in DirInternal/_file, keeping the file's other keys.
    public static String _setsetting(final BA _ba, String _file, String _key, String _value) throws Exception {
        Properties _p = _loadsettings(_file);
        _p.setProperty(_key, _value == null ? "" : _value);
        try (Writer _w = new OutputStreamWriter(new FileOutputStream(_settingfile(_file)), StandardCharsets.UTF_8)) {
            _p.store(_w, null);
        }
        return "";
    }

    // A colour (or size) stored as text in TblSetting; null or a text that is no number gives 0.
    public static int _is_int(final BA _ba, String _s) throws Exception {
        if (_s == null) {
            return 0;
        }
        try {
            return (int) (long) Double.parseDouble(_s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Whether the user is logged in for the current branch: its TblSetting row has finished
     * registration (FldRegister = 'Register', written after RegisterName) and holds a mobile
     * (FldMob <> '0'; logout writes '0' and clears FldRegister).
     */
    public static boolean _isloggedin(final BA _ba) throws Exception {
        SQL.CursorWrapper _c = null;
        String _mob = "";
        boolean _registered = false;
        _c = AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                mcode.database.ExecQuery2("Select FldMob, FldRegister From TblSetting Where FldC_Shobe = ?", new String[]{mcode.shobeCode}));
        if (_c.getRowCount() > 0) {
            _c.setPosition(0);
            _mob = _c.GetString("FldMob");
            _registered = "Register".equals(_c.GetString("FldRegister")) && _mob != null && !_mob.equals("0");
        }
        _c.getObject().close();
        return _registered;
    }
}
