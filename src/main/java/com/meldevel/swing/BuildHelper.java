/*
 * Builds a Swing form from configuration and dictionary data, and later relabels and validates it,
 * for an owner that must be a JFrame, JApplet, JDialog or JRootPane. The work is handed to a
 * lazily created FormAssistant together with the shared FormData. Configuration comes either from
 * a string given to buildForm(String), which then takes priority in getConfig and getDictionary,
 * or from a properties file found by walking up the owner's class chain under resource/.
 * Dictionary files are looked up per current language and merged from ancestor class to subclass.
 * Files are loaded through a static map shared by every instance.
 */
package com.meldevel.swing;

import com.meldevel.dictionary.DefaultDictionary;
import com.meldevel.dictionary.Dictionary;
import com.meldevel.dictionary.ErrorDictionary;
import com.meldevel.transport.Packet;
import com.meldevel.transport.client.Transmitter;
import com.meldevel.util.FileUtil;
import com.meldevel.util.Global;
import com.meldevel.util.LogUtil;
import com.meldevel.util.StringUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Stack;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JApplet;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;

public class BuildHelper implements LanguageUpdatable, UIConfigurable,
        TrackChangeListener {
    /**
     * Stripped from the simple class name in getModuleName, each at most once and in this order.
     */
    private static final String PREFIX[] = {"Form", "Dialog", "Panel"};
    
	
	/**
	 * Static, so every BuildHelper passes the same map to Dictionary.getCachedDictionary for both
	 * config and dictionary paths.
	 */
	private static LinkedHashMap mapCache = new LinkedHashMap(); 
	public FormData formData = new FormData();
    /**
     * Computed on the first getKey call and kept from then on.
     */
    private String mstrKey=null;
    private FormAssistant formAssistant;
    private Transmitter transmitter;

    private Component mOwner;
    private ActionMap acMap = new ActionMap();
    private Action defaultAction;
    /**
     * Set only by buildForm(String); when non-null, getConfig returns it instead of looking up a
     * file.
     */
    private Dictionary dicConfig = null;
    /**
     * Set only by buildForm(String); when non-null, getDictionary takes its child for the current
     * language instead of reading files.
     */
    private Dictionary dicDictionary =null;

    public BuildHelper(Component owner) {
        this.mOwner = owner;
        // Routes an event to the Action registered in acMap under the event's action command; a
        // command with no registered Action is ignored.
        defaultAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                String strCommand = e.getActionCommand();
                Action ac = getActionMap().get(strCommand);
                if (ac != null) {
                    ac.actionPerformed(e);
                }
            }
        };
    }

    /**
     * Created on first use, so each helper has at most one assistant, bound to this helper.
     */
    public FormAssistant getFormAssistant() {
        if (formAssistant==null){
            formAssistant =new FormAssistant(this);
        }
        return formAssistant;
    }
    
    /**
     * Replaces dicConfig and dicDictionary on each call, so later calls to buildForm(),
     * updateLanguage and validateInput also use this content. The string is turned into bytes with
     * the platform default charset.
     */
    public void buildForm(String content) throws Exception {
        ByteArrayInputStream bis = new ByteArrayInputStream(content.getBytes());
        Dictionary dicContent = new Dictionary(bis);
        dicConfig=new Dictionary(dicContent.getChild("Config"));
        dicDictionary = new Dictionary(dicContent.getChild("Dictionary"));
        // dicConfig was just assigned, so getConfig returns it here rather than a file.
        Dictionary dic = getConfig();
        if (dic != null) {
            if (mOwner instanceof JFrame) {
            	getFormAssistant().buildForm(formData, mOwner, ((JFrame) mOwner).getRootPane(),
                        dic, getDictionary());
            } else if (mOwner instanceof JApplet) {
                getFormAssistant().buildForm(formData, mOwner, ((JApplet) mOwner).getRootPane(),
                        dic, getDictionary());
            } else if (mOwner instanceof JDialog) {
                getFormAssistant().buildForm(formData, mOwner, ((JDialog) mOwner).getRootPane(),
                        dic, getDictionary());
            } else {
                // Any owner type not matched above or here raises an exception.
                if (mOwner instanceof JRootPane) {
                    getFormAssistant().buildForm(formData, mOwner, (JRootPane) mOwner, dic,
                            getDictionary());
                } else {
                    throw new Exception(
                            "Parent object should be JRootPane or JFrame");
                }
            }
            

        }
    }
    
    /**
     * Uses whatever getConfig yields; if that is null, nothing is built and no exception is
     * raised.
     */
    public void buildForm() throws Exception {

        Dictionary dic = getConfig();
        if (dic != null) {
        	if (mOwner instanceof JFrame) {
            	getFormAssistant().buildForm(formData, mOwner, ((JFrame) mOwner).getRootPane(),
                        dic, getDictionary());
            } else if (mOwner instanceof JApplet) {
                getFormAssistant().buildForm(formData, mOwner, ((JApplet) mOwner).getRootPane(),
                        dic, getDictionary());
            } else if (mOwner instanceof JDialog) {
                getFormAssistant().buildForm(formData, mOwner, ((JDialog) mOwner).getRootPane(),
                        dic, getDictionary());
            } else {
                if (mOwner instanceof JRootPane) {
                    getFormAssistant().buildForm(formData, mOwner, (JRootPane) mOwner, dic,
                            getDictionary());
                } else {
                    throw new Exception(
                            "Parent object should be JRootPane or JFrame");
                }
            }
            

        }
    }
    
    
    public void backup() {
        formData.backup();
    }

    public void restore() {
        formData.restore();
    }

    public boolean isChanged() {
        return formData.isChanged();
    }

    public void clearBackup() {
        formData.clearBackup();
    }

    /**
     * Accepts the four supported owner types and their subclasses; this bounds the class walk in
     * getLastPropertiesClass.
     */
    private boolean isParentClass(Class clazz) {
        return JFrame.class.isAssignableFrom(clazz)
        || JApplet.class.isAssignableFrom(clazz)
        || JRootPane.class.isAssignableFrom(clazz)
        || JDialog.class.isAssignableFrom(clazz)
        ;
        
      }
      /**
       * Requires the class itself to be a supported owner type and its direct superclass to be one
       * of the listed types. JFrame's superclass java.awt.Frame matches none, so collection stops
       * before JFrame itself.
       */
      private boolean isDictionableClass(Class clazz) {
        return isParentClass(clazz) 
            && (
                JXFrame.class.isAssignableFrom(clazz.getSuperclass())
                || JFrame.class.isAssignableFrom(clazz.getSuperclass())
                || JXApplet.class.isAssignableFrom(clazz.getSuperclass())
                || JApplet.class.isAssignableFrom(clazz.getSuperclass())
                || JXPanel.class.isAssignableFrom(clazz.getSuperclass())
                || JXDialog.class.isAssignableFrom(clazz.getSuperclass())
                );
      }
      
      /**
       * Returns the most derived class in the owner's chain that has resource/<class name, dots as
       * slashes>.properties, checked first as a file on disk and then as a class-path resource.
       * For example, com.app.FormUser is checked as resource/com/app/FormUser.properties. Returns
       * null if no class in the chain has one.
       */
      private Class getLastPropertiesClass() {
            Class clazz = mOwner.getClass();
            while(clazz != null && isParentClass(clazz)) {
                String strKey = StringUtil.replaceAll(clazz.getName(), ".","/");
                String strConfigFile = getConfigBase() + strKey + ".properties";
                File fConfig = new File(strConfigFile);
                if(fConfig.exists())
                    return clazz;
                InputStream is = mOwner.getClass().getClassLoader().getResourceAsStream(strConfigFile);
                if(is!=null) {
                    // Only existence matters, so the stream is closed at once.
                    FileUtil.safeClose(is);
                    return clazz;
                }
                clazz=clazz.getSuperclass();
            }
            return null;
        }
    protected String detectConfigKey() {
        Class clazz = getLastPropertiesClass();
        String strDetectedKey=null;
        if(clazz!=null) strDetectedKey=StringUtil.replaceAll(clazz.getName(), ".","/");
        if(strDetectedKey==null) strDetectedKey= StringUtil.replaceAll(mOwner.getClass().getName(), ".", "/");
        return strDetectedKey ;
        
    }
    /**
     * The key is fixed by the first call, so files added later are not picked up by this instance.
     */
    public String getKey() {
        if(mstrKey==null) mstrKey=detectConfigKey();
        return mstrKey;
    }
    public String getKey(Class clazz) {
        return StringUtil.replaceAll(clazz.getName(), ".", "/");
    }
    public String getDictionaryBase() {
        return "resource/";
    }
    public String getConfigBase() {
        return "resource/";
    }
    /**
     * Never returns null: when no dictionary is found, an empty Dictionary is returned. A
     * string-supplied dictionary produces a new wrapper on each call.
     */
    public Dictionary getDictionary() {
        
        if(dicDictionary!=null) return new Dictionary(dicDictionary.getChild(DefaultDictionary.getCurrentLanguage()));
        Stack<Class> stack = new Stack<Class>();
        // With no properties file in the chain, the owner's own class is used, as in detectConfigKey.
        Class claz=getLastPropertiesClass();
        if(claz==null) claz=mOwner.getClass();
        // The start class is pushed first and its ancestors after it, so popping yields the
        // topmost qualifying ancestor first.
        stack.push(claz);
        Class superClazz = claz.getSuperclass();
        while (superClazz != null && isDictionableClass(superClazz)) {
                stack.push(superClazz);
                superClazz=superClazz.getSuperclass();
        }
        Dictionary fdic = null;
        Class clazz = stack.pop();
        while(clazz!=null) {
            // The language code is appended directly to the key, with no separator, before ".txt".
            Dictionary dic = Dictionary.getCachedDictionary(getDictionaryBase() + getKey(clazz) + DefaultDictionary.getCurrentLanguage() + ".txt", mapCache);
            if(dic!=null) {
                // The first dictionary found becomes the base and each more derived one is merged
                // into it, so subclass files are applied after their ancestors.
                if(fdic==null) fdic=dic.cloneDictionary();
                else fdic.merge(dic, true);
            }
            if (stack.size()>0) {
                clazz=stack.pop();
            } else clazz=null;
        }
        if(fdic==null) return new Dictionary();
        return fdic;
    	
    }

    
    /**
     * May return null, in which case updateLanguage and validateInput skip their work and
     * buildForm() builds nothing.
     */
    public Dictionary getConfig() {        
        if(dicConfig!=null) return dicConfig;
    	return Dictionary.getCachedDictionary(getConfigBase() + getKey() + ".properties", mapCache);
    }

    public FormData getFormData() {
        return formData;
    }

    public Transmitter getTransmitter() {
        return transmitter;
    }

    public void setTransmitter(Transmitter transmitter) {
        this.transmitter = transmitter;
    }

    /**
     * Forwarded only when the owner itself implements UIConfigurable; otherwise there is no
     * request.
     */
    public Packet getQueryComboDataRequest() {
        if (mOwner instanceof UIConfigurable) {
            return ((UIConfigurable) mOwner).getQueryComboDataRequest();
        }
        return null;
    }
    public void updateLanguage() throws Exception {
        // formData is a public field and can be set to null from outside; this guard covers that
        // case.
        if (formData==null) return;
        Dictionary dic = getConfig();
        if (dic != null) {
            if (mOwner instanceof JFrame) {
                getFormAssistant().updateLanguage(mOwner, ((JFrame) mOwner).getRootPane(),
                        formData, dic, getDictionary());
            } else if (mOwner instanceof JApplet) {
                getFormAssistant().updateLanguage(mOwner, ((JApplet) mOwner).getRootPane(),
                        formData, dic, getDictionary());
            } else if (mOwner instanceof JDialog) {
                getFormAssistant().updateLanguage(mOwner, ((JDialog) mOwner).getRootPane(),
                        formData, dic, getDictionary());
            } else {
                // Unlike buildForm, an unsupported owner type is silently ignored here.
                if (mOwner instanceof JRootPane) {
                    getFormAssistant().updateLanguage(mOwner, (JRootPane) mOwner, formData,
                            dic, getDictionary());
                }
            }
        }
    }
    /**
     * Returns true when there is nothing to validate against. Any exception is logged, shown in an
     * error dialog owned by mOwner, and reported as false.
     */
    public boolean validateInput() {
        try {
            if (formData==null) return true;
            Dictionary dic = getConfig();
            if (dic == null)
                return true;
            return getFormAssistant().validate(mOwner, formData, dic, getDictionary(),
                    ErrorDictionary
                            .getDictionary(ErrorDictionary.getCurrentLanguage()));
        } catch (Exception e) {
            LogUtil.log.error("Error", e);
            MessageBox.showMessageDialog(mOwner, e, Global.APP_NAME,
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }
    /**
     * Same as validateInput(), but validation is limited to the named fields.
     */
    public boolean validateInput(String[] strFieldList) {
        try {
            if (formData == null) return true;
            
            Dictionary dic = getConfig();
            if (dic == null) return true;
            return getFormAssistant().validate(mOwner, formData, dic, getDictionary(),
                    ErrorDictionary
                            .getDictionary(ErrorDictionary.getCurrentLanguage()),strFieldList);
        } catch (Exception e) {
            LogUtil.log.error("Error", e);
            MessageBox.showMessageDialog(mOwner, e, Global.APP_NAME,
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }
    /**
     * For example, com.app.FormDialogUser becomes FormDialogUser, then DialogUser, then User,
     * giving mnuUser.
     */
    public String getModuleName() {
        String strClass = mOwner.getClass().getName();
        int iIndex = strClass.lastIndexOf('.');
        if (iIndex >= 0)
            strClass = strClass.substring(iIndex + 1, strClass.length());
        // Each prefix is tried once in array order, so in DialogFormX only Dialog is removed and
        // the result is mnuFormX.
        for (int i = 0; i < PREFIX.length; i++) {
            if (strClass.startsWith(PREFIX[i]))
                strClass = strClass.substring(PREFIX[i].length());
        }
        return "mnu" + strClass;
    }
    /**
     * Registering an Action here under a command name makes defaultAction dispatch that command to
     * it.
     */
    public ActionMap getActionMap() {
        return acMap;
    }

    public Action getDefaultAction() {
        return defaultAction;
    }
}
