package datastore

/**
 * The states that ScheduleSeeder.setState moves a DataStore's cached value through: not read yet
 * ([UnInitialized]), a failed read ([ReadException]), data ([Data], ordered by [version]) and
 * [Final], which nothing replaces.
 */
sealed class State(@JvmField val version: Int)

class ReadException : State(0)

object UnInitialized : State(0)

class Data(version: Int) : State(version)

class Final : State(1)
