/*
 * Builds the profile definitions for a probe's resources. It collects custom property definitions
 * (check box, text, integer and drop-down) in one list that callers can read back, and it builds
 * named option lists and registers them on a graph. Static methods switch off the shared password,
 * username and port fields. A list from defineOptionsList can be passed to
 * addStringPropertyUsingDropDownField as the drop-down's choices.
 */
package com.brivedex.probe.framework.devkit.util;

import com.brivedex.ids.ctd.base.CtdOptionList;
import com.brivedex.ids.ctd.base.CtdPropertyDefinition;
import com.brivedex.ids.ctd.ui.CtdOption;
import com.brivedex.ids.ctd.ui.definitions.CtdCheckBoxDefinition;
import com.brivedex.ids.ctd.ui.definitions.CtdDropDownDefinition;
import com.brivedex.ids.ctd.ui.definitions.CtdNumberDefinition;
import com.brivedex.ids.ctd.ui.definitions.CtdStringDefinition;
import com.brivedex.ids.ctd.ui.types.CtdNumericType;
import com.brivedex.nimbus.NimException;
import com.brivedex.pf.common.CtdBuilderUtils;
import com.brivedex.pf.common.graph.GraphFactory;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.common.ctd.ProfileDefinitionsFactory;
import com.brivedex.probe.framework.devkit.ProbeBase;
import com.brivedex.probe.framework.devkit.configuration.CtdPropertyDefinitionsList;

import java.util.ArrayList;
import java.util.List;

public class ResourceProfileDefinition extends ProfileDefinitionsFactory {
    /**
     * The probe is kept only to build the graph in the constructor.
     */
    private final ProbeBase                 probe;
    /**
     * Graph that the one-argument-array defineOptionsList registers its lists on. It is never null
     * after construction.
     */
    private GraphHelper                     gHelper;
    /**
     * Custom definitions in the order the add methods were called. It starts empty, so
     * getCustomPropertyCtdDefinitions never returns null.
     */
    private List<CtdPropertyDefinition<?>>  customProperties;
    private CtdOptionList                   customOptionList;


    /**
     * Uses the probe's own graph when it has one. Otherwise it builds a new one from the probe
     * name, version and vendor, so defineOptionsList(String, String[]) always has a graph to
     * register with.
     */
    public ResourceProfileDefinition(ProbeBase probe, final String vendor) throws NimException {
        this.probe = probe;
        this.gHelper = probe.getGraph();
        if(gHelper == null) {
            GraphFactory factory = new GraphFactory();
            gHelper = factory.createGraphHelper(probe.getName(), probe.getVersion(), vendor);
        }
        customProperties = new ArrayList<>(); // default list

    }

    /**
     * Removes each standard field that the given configuration list has no definition for: "pass"
     * removes the password field, "user" the username field and "port" the port field. Fields that
     * are defined are left unchanged, so a list holding only "user" removes the password and port
     * fields.
     */
    public static void overrideWithCtdPropertyDefinitions(CtdPropertyDefinitionsList profileCfgProps) {

        if (!profileCfgProps.containsCtdPropertyDefinitionFor("pass")) {
            ProfileDefinitionsFactory.setPasswordFieldRemoved();
        }

        if (!profileCfgProps.containsCtdPropertyDefinitionFor("user")) {
            ProfileDefinitionsFactory.setUsernameFieldRemoved();
        }

        if (!profileCfgProps.containsCtdPropertyDefinitionFor("port")) {
            ProfileDefinitionsFactory.setPortFieldRemoved();
        }

    }

    /**
     * Makes the probe's resources local (profiles under the robot's own host) and removes all three
     * fields whatever the configuration holds.
     */
    public static void setAsLocalResource() {
        GraphHelper.setLocalProbeFlag(true);
        ProfileDefinitionsFactory.setPasswordFieldRemoved();
        ProfileDefinitionsFactory.setUsernameFieldRemoved();
        ProfileDefinitionsFactory.setPortFieldRemoved();
    }


    /**
     * Each add method builds its definition, sets the default value and appends it to the custom
     * list. It returns the definition so the caller can change it further; later changes also show
     * in the list, because the list holds that same object.
     */
    public CtdCheckBoxDefinition addBooleanPropertyUsingCheckbox(String propName, String label, Boolean defaultVal){
        CtdCheckBoxDefinition customCheckBox = CtdBuilderUtils.buildCheckBoxDef(propName, label);
        customCheckBox.setDefaultValue(defaultVal);
        getCustomPropertyCtdDefinitions().add(customCheckBox);
        return customCheckBox;
    }

    /**
     * Builds a free-text edit field with the given default.
     */
    public CtdStringDefinition addStringPropertyUsingEditField(String propName, String label, String defaultVal){
        CtdStringDefinition ctdStringDef = CtdBuilderUtils.buildStringDef(propName,label);
        ctdStringDef.setDefaultValue(defaultVal);
        getCustomPropertyCtdDefinitions().add(ctdStringDef);
        return ctdStringDef;
    }
    /**
     * Builds a numeric field of integer type, so the value is entered as an integer.
     */
    public CtdNumberDefinition addIntegerPropertyUsingEditField(String propName, String label, Integer defaultVal){
        CtdNumberDefinition ctdIntegerDef = CtdBuilderUtils.buildNumberDefinition(propName,label, CtdNumericType.INTEGER);
        ctdIntegerDef.setDefaultValue(defaultVal);
        getCustomPropertyCtdDefinitions().add(ctdIntegerDef);
        return ctdIntegerDef;
    }

    /**
     * The options come from the caller, usually a list made by defineOptionsList.
     */
    public CtdDropDownDefinition addStringPropertyUsingDropDownField(String propName, String label, String defaultVal, CtdOptionList options){
        CtdDropDownDefinition ctdDropDown = CtdBuilderUtils.buildDropDownDef(propName,label, options);
        ctdDropDown.setDefaultValue(defaultVal);
        getCustomPropertyCtdDefinitions().add(ctdDropDown);
        return ctdDropDown;
    }

    /**
     * Uses each string for both CtdOption arguments, so {"low","high"} gives two options,
     * ("low","low") and ("high","high"). An empty array builds and registers a list with no
     * options.
     */
    public CtdOptionList defineOptionsList(String optionsListName, String[] values) {
        CtdOption[] options = new CtdOption[values.length];
        for(int i=0; i < values.length; i++){
            Log.debug("defineOptionsList: "+optionsListName+" - "+values[i]);
            options[i] = new CtdOption( values[i] , values[i] );
        }
        CtdOptionList optionList = CtdOptionList.CtdOptionListBuilder.builder().setName(optionsListName).setOptions(options).build();
        // Registers the list on the graph chosen in the constructor before returning it.
        gHelper.addOptionList(optionList);
        return optionList;
    }


    /**
     * Each row supplies the two CtdOption arguments from entries 0 and 1, and any later entries
     * are ignored. A row shorter than two throws ArrayIndexOutOfBoundsException. Unlike the other
     * overload, this one registers on the graph passed in, not on the stored one.
     */
    public CtdOptionList defineOptionsList(String optionsListName, String[][] dualValues, GraphHelper graph) {
        CtdOption[] options = new CtdOption[dualValues.length];
        for(int i=0; i < dualValues.length; i++){
            Log.debug("defineOptionsList: "+optionsListName+" - "+dualValues[i][0]+"   "+dualValues[i][1]);
            options[i] = new CtdOption( dualValues[i][0] , dualValues[i][1] );
        }
        CtdOptionList optionList = CtdOptionList.CtdOptionListBuilder.builder().setName(optionsListName).setOptions(options).build();
        graph.addOptionList(optionList);
        return optionList;
    }


    /**
     * Returns the live list, not a copy, so additions made through it by callers appear alongside
     * those from the add methods.
     */
    public List<CtdPropertyDefinition<?>> getCustomPropertyCtdDefinitions() {
        return customProperties;
    }

}
