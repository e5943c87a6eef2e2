package com.brivedex.probe.framework.genprobe.tools;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * Copies a probe project tree to a new location under a new name. The last path segment of each
 * argument is the probe name: args[0] is the source and args[1] the destination. That name is
 * swapped in every path and in the contents of text files.
 */
public class CopyExample
{
	private final File srcPathFile;
	private final File destPathFile;
	private final String srcProbeName;
	private final String destProbeName;

	public static void main( String[] args ) throws IOException
	{
		CopyExample cex = new CopyExample( args[0], args[1] );
		cex.traverseFiles();
	}

	public CopyExample( String srcPath, String destPath )
	{
		srcPathFile = new File( srcPath );
		destPathFile = new File( destPath );
		srcProbeName = srcPathFile.getName();
		destProbeName = destPathFile.getName();
		
		System.out.println( "ExampleProbeName=" + srcProbeName + "   destProbeName=" + destProbeName );
	}

	private void addDirectory( File srcDir, File destDir )
	{
		System.out.println( "addDirectory: " + srcDir.getAbsolutePath() + " -> " + destDir.getAbsolutePath() );
		destDir.mkdirs(); // do not need to check for existing
	}

	private void addFile( File srcFile, File destFile ) throws IOException
	{
		System.out.println( "     addFile: " + srcFile.getAbsolutePath() + " -> " + destFile.getAbsolutePath() );

		// if we are going to copy modify content, then copy using strings and modify for names
		//
		String dname = destFile.getName();
		// Names ending in "~" are skipped and never reach the destination.
		if ( dname.endsWith( "~" ) )
		{
			return; // skip
		}
		else if ( dname.endsWith( ".java" ) || dname.endsWith( ".xml" ) || dname.endsWith( ".pkg" ) || dname.endsWith( ".cfx" ) || dname.endsWith( ".cfg" ) || dname.endsWith( ".bat" ) || dname.endsWith( ".pom" )|| dname.endsWith( ".sh" ) )
		{
			String contents = FileUtils.readFileToString( srcFile );
			// Every occurrence is replaced, including inside longer words. With "foo" -> "bar",
			// "foobar" becomes "barbar".
			contents = contents.replace( srcProbeName, destProbeName );
			FileUtils.write( destFile, contents );
		}
		else
		{
			
			FileUtils.copyFile(srcFile, destFile); // simply copy
		}

	}

	private void traverseFiles() throws IOException
	{
		traverseFiles( srcPathFile, destPathFile );
	}

	private void traverseFiles( File src, File dest ) throws IOException
	{
		// Anything named "target" or ".resource" is left out at any depth, together with all of
		// its contents.
		if ( src.getName().equals( "target" ) || src.getName().equals( ".resource" ) )
		{
			return; // ignore
		}
		else if ( src.isFile() )
		{
			addFile( src, dest );
		}
		else if ( src.isDirectory() )
		{
			addDirectory( src, dest );

			File[] listOfFiles = src.listFiles();
			if ( listOfFiles != null )
			{
				for ( File f : listOfFiles )
				{
					File d = determineDestinationFilePathname( f );
					if ( d != null )
					{
						traverseFiles( f, d );
					}
				}
			}
		}
	}

	private File determineDestinationFilePathname( File src )
	{
		String srcName = src.getAbsolutePath();
		// Two steps: swap the root prefix, then replace the probe name in the rest of the path only.
		// With src /w/foo and dest /w/foo2, /w/foo/src/foo.java becomes /w/foo2 plus
		// /src/foo2.java.
		String destName = srcName.substring( srcPathFile.getAbsolutePath().length() );
		destName = destPathFile.getAbsolutePath() + destName.replace( srcProbeName, destProbeName );
		File destFile = new File( destName );
		return destFile;
	}
}
