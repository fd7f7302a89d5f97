/*
 * Maps internal command names to short numeric command codes and to readable labels, using the
 * same set of sixteen public string constants. Both lookups walk an if-else chain that compares
 * the argument against each constant in turn. An unknown name gives an empty string, and a null
 * argument throws NullPointerException.
 */
package server.mastertime.util;

public class MasterTimeCommand {

    /**
     * These names are compared with exact, case-sensitive equals. The constants are public and not
     * final, so reassigning one changes what both lookups match from then on.
     */
    public static String hanvon_vf1000_get_device_info = "get_device_info";
    public static String hanvon_vf1000_set_device_info = "set_device_info";
    public static String hanvon_vf1000_get_employee_list = "get_employee_list";
    public static String hanvon_vf1000_get_employee = "get_employee";
    public static String hanvon_vf1000_set_employee = "set_employee";
    public static String hanvon_vf1000_delete_employee = "delete_employee";
    public static String hanvon_vf1000_set_datetime = "set_datetime_info";
    public static String hanvon_vf1000_get_last_update = "get_last_update";

    /**
     * A second group of command names. Its codes and labels are handled in the same two chains as
     * the first group.
     */
    public static String taff_get_authority_list = "get_access_authority_list";
    public static String taff_set_authority_list = "set_access_authority_list";
    public static String taff_set_timezone_list = "set_timezone_list";
    public static String taff_set_holiday_list = "set_holiday_list";
    public static String taff_set_unlock = "set_unlock";
    public static String taff_set_lock = "set_lock";
    public static String taff_set_bell = "set_bell";
    public static String taff_set_firmware = "set_firmware";

    /**
     * Returns the numeric code for a command name, or "" when the name matches no constant. For
     * example, "set_lock" is tested against each constant in order and yields "35".
     */
    public static String getMasterTimeCommandToTAFF(String masterTimeCommand) {
        String taffCommand = "";

        // Each comparison calls equals on the argument, so passing null fails at this first test.
        // All sixteen names are distinct, so at most one branch can match and the order of the
        // tests does not change the result.
        if (masterTimeCommand.equals(hanvon_vf1000_get_device_info))
            taffCommand = "76";             // L
        else if (masterTimeCommand.equals(hanvon_vf1000_set_device_info))
            taffCommand = "72";             // H
        else if (masterTimeCommand.equals(hanvon_vf1000_get_employee_list))
            taffCommand = "89";         // Y
        else if (masterTimeCommand.equals(hanvon_vf1000_get_last_update))
            taffCommand = "89";         // Y
        else if (masterTimeCommand.equals(hanvon_vf1000_get_employee))
            taffCommand = "45";             // -
        else if (masterTimeCommand.equals(hanvon_vf1000_set_employee))
            taffCommand = "44";             // ,
        else if (masterTimeCommand.equals(hanvon_vf1000_delete_employee))
            taffCommand = "79";         // O
        else if (masterTimeCommand.equals(hanvon_vf1000_set_datetime))
            taffCommand = "70";         // F

        else if (masterTimeCommand.equals(taff_get_authority_list))
            taffCommand = "94";
        else if (masterTimeCommand.equals(taff_set_authority_list))
            taffCommand = "95";
        else if (masterTimeCommand.equals(taff_set_timezone_list))
            taffCommand = "32";
        else if (masterTimeCommand.equals(taff_set_holiday_list))
            taffCommand = "34";
        else if (masterTimeCommand.equals(taff_set_unlock))
            taffCommand = "33";
        else if (masterTimeCommand.equals(taff_set_lock))
            taffCommand = "35";
        else if (masterTimeCommand.equals(taff_set_bell))
            taffCommand = "39";
        else if (masterTimeCommand.equals(taff_set_firmware))
            taffCommand = "37";

        // Unmatched names fall through every branch and return the initial "", so callers must
        // treat an empty result as "no code".
        return taffCommand;
    }

    /**
     * Returns a display label for a command name, or "" for an unknown one. The labels do not
     * always echo the name: set_bell is labelled "Set Time On Output 4" and set_timezone_list "Set
     * Timezone".
     */
    public static String getCommandDescription(String command) {
        String description = "";

        // As in the code lookup, a null command throws here, and matching is exact and
        // case-sensitive.
        if (command.equals(hanvon_vf1000_get_device_info))
            description = "Get Device Info";
        else if (command.equals(hanvon_vf1000_set_device_info))
            description = "Set Device Info";
        else if (command.equals(hanvon_vf1000_get_employee_list))
            description = "Get Employee List";
        else if (command.equals(hanvon_vf1000_get_last_update))
            description = "Get Last Update";
        else if (command.equals(hanvon_vf1000_get_employee))
            description = "Get Employee ID";
        else if (command.equals(hanvon_vf1000_set_employee))
            description = "Set Employee ID";
        else if (command.equals(hanvon_vf1000_delete_employee))
            description = "Delete Employee ID";
        else if (command.equals(hanvon_vf1000_set_datetime))
            description = "Set Date-Time";

        else if (command.equals(taff_get_authority_list))
            description = "Get Authority List";
        else if (command.equals(taff_set_authority_list))
            description = "Set Authority List";
        else if (command.equals(taff_set_timezone_list))
            description = "Set Timezone";
        else if (command.equals(taff_set_holiday_list))
            description = "Set Holiday";
        else if (command.equals(taff_set_unlock))
            description = "Set Unlock";
        else if (command.equals(taff_set_lock))
            description = "Set Lock";
        else if (command.equals(taff_set_bell))
            description = "Set Time On Output 4";
        else if (command.equals(taff_set_firmware))
            description = "Set Firmware";

        // The empty default lets callers show a blank label for unrecognised commands without
        // handling an exception.
        return description;
    }
}
